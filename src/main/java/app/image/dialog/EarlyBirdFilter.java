/*
 * Defines a GPU color filter whose fragment shader regrades each pixel through a chain of lookup
 * images. The chain runs per-channel curves, a gray-keyed overlay blended half and half, a
 * saturation matrix, a radial vignette, a blowout pass that fades out toward the edges, and a
 * final color map. The shader source and five drawable ids are handed to the FilterEffect parent.
 * Registration order matters, because the bitmap loaders fetch the ids by index 0 to 4.
 */
package app.image.dialog;

import android.content.Context;

import com.tordatix.helium.R;

public class EarlyBirdFilter extends FilterEffect {
    public EarlyBirdFilter(final Context context) {
        // Curve lookups sample row y=0.5 with the channel value as x. tc maps the [0,1] coordinate
        // to [-1,1], so d is the squared distance from center: 0 at center, 1 at an edge midpoint,
        // 2 at a corner. value = smoothstep(0, 1.25, pow(d,1.35)/1.65). At d=0 it is 0, which
        // keeps only the blowout result. At d=1 it is about 0.48 (0.606/1.25 through smoothstep),
        // roughly half each. At d=2, 1.545 is past 1.25, giving 1 and only the vignetted color.
        // The vignette map is indexed by (d, channel), and alpha is forced to 1.
        super(context, "\n precision lowp float;\n \n varying highp vec2 textureCoordinate;\n \n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2; //earlyBirdCurves\n uniform sampler2D inputImageTexture3; //earlyBirdOverlay\n uniform sampler2D inputImageTexture4; //vig\n uniform sampler2D inputImageTexture5; //earlyBirdBlowout\n uniform sampler2D inputImageTexture6; //earlyBirdMap\n \n const mat3 saturate = mat3(\n                            1.210300,\n                            -0.089700,\n                            -0.091000,\n                            -0.176100,\n                            1.123900,\n                            -0.177400,\n                            -0.034200,\n                            -0.034200,\n                            1.265800);\n const vec3 rgbPrime = vec3(0.25098, 0.14640522, 0.0); \n const vec3 desaturate = vec3(.3, .59, .11);\n \n void main()\n {\n     \n     vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n     \n     \n     vec2 lookup;    \n     lookup.y = 0.5;\n     \n     lookup.x = texel.r;\n     texel.r = texture2D(inputImageTexture2, lookup).r;\n     \n     lookup.x = texel.g;\n     texel.g = texture2D(inputImageTexture2, lookup).g;\n     \n     lookup.x = texel.b;\n     texel.b = texture2D(inputImageTexture2, lookup).b;\n     \n     float desaturatedColor;\n     vec3 result;\n     desaturatedColor = dot(desaturate, texel);\n     \n     \n     lookup.x = desaturatedColor;\n     result.r = texture2D(inputImageTexture3, lookup).r;\n     lookup.x = desaturatedColor;\n     result.g = texture2D(inputImageTexture3, lookup).g;\n     lookup.x = desaturatedColor;\n     result.b = texture2D(inputImageTexture3, lookup).b;\n     \n     texel = saturate * mix(texel, result, .5);\n     \n     vec2 tc = (2.0 * textureCoordinate) - 1.0;\n     float d = dot(tc, tc);\n     \n     vec3 sampled;\n     lookup.y = .5;\n     \n     /*\n      lookup.x = texel.r;\n      sampled.r = texture2D(inputImageTexture4, lookup).r;\n      \n      lookup.x = texel.g;\n      sampled.g = texture2D(inputImageTexture4, lookup).g;\n      \n      lookup.x = texel.b;\n      sampled.b = texture2D(inputImageTexture4, lookup).b;\n      \n      float value = smoothstep(0.0, 1.25, pow(d, 1.35)/1.65);\n      texel = mix(texel, sampled, value);\n      */\n     \n     //---\n     \n     lookup = vec2(d, texel.r);\n     texel.r = texture2D(inputImageTexture4, lookup).r;\n     lookup.y = texel.g;\n     texel.g = texture2D(inputImageTexture4, lookup).g;\n     lookup.y = texel.b;\n     texel.b\t= texture2D(inputImageTexture4, lookup).b;\n     float value = smoothstep(0.0, 1.25, pow(d, 1.35)/1.65);\n     \n     //---\n     \n     lookup.x = texel.r;\n     sampled.r = texture2D(inputImageTexture5, lookup).r;\n     lookup.x = texel.g;\n     sampled.g = texture2D(inputImageTexture5, lookup).g;\n     lookup.x = texel.b;\n     sampled.b = texture2D(inputImageTexture5, lookup).b;\n     texel = mix(sampled, texel, value);\n     \n     \n     lookup.x = texel.r;\n     texel.r = texture2D(inputImageTexture6, lookup).r;\n     lookup.x = texel.g;\n     texel.g = texture2D(inputImageTexture6, lookup).g;\n     lookup.x = texel.b;\n     texel.b = texture2D(inputImageTexture6, lookup).b;\n     \n     gl_FragColor = vec4(texel, 1.0);\n }\n");
        // Lookup textures, in the order of inputImageTexture2..6
        this.addResource(R.drawable.earlybird_curves);
        this.addResource(R.drawable.earlybird_overlay_map);
        this.addResource(R.drawable.vignette_map);
        this.addResource(R.drawable.earlybird_blowout);
        // Five ids in total; the map loader reads index 4, so dropping or reordering a call breaks
        // the lookups.
        this.addResource(R.drawable.earlybird_map);
    }
    
}
