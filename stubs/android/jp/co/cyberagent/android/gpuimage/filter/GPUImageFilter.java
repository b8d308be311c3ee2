/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter (GPUImage; Robolectric has
 * no OpenGL); not the real library. Keeps its shaders, the uniform values set on it and the tasks
 * queued for the draw pass, but nothing is ever drawn with GL. The stand-in renderer (GPUImage,
 * GPUImageView) calls applyOnCpu instead: this base filter passes the pixels through, the colour
 * filters with an obvious per-pixel formula (brightness, contrast, saturation, highlight/shadow)
 * override it.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class GPUImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + " \n"
            + "varying vec2 textureCoordinate;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + " \n"
            + "uniform sampler2D inputImageTexture;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    private final Map<Integer, Object> uniforms = new HashMap<>();
    private final String vertexShader;
    private final String fragmentShader;
    private int outputWidth;
    private int outputHeight;
    private boolean isInitialized;

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(final String vertexShader, final String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    private void init() {
        onInit();
        onInitialized();
    }

    /** Where the original compiles its program; there is no GL here, so nothing is compiled. */
    public void onInit() {
        isInitialized = true;
    }

    public void onInitialized() {
    }

    public void ifNeedInit() {
        if (!isInitialized) init();
    }

    public final void destroy() {
        isInitialized = false;
        synchronized (runOnDraw) {
            runOnDraw.clear();
        }
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(final int width, final int height) {
        outputWidth = width;
        outputHeight = height;
    }

    protected void onDrawArraysPre() {
    }

    /**
     * Each task runs after the lock is released, so a task may queue more work that still runs in
     * this loop; the library runs the queue while holding the lock.
     */
    protected void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            synchronized (runOnDraw) {
                task = runOnDraw.poll();
            }
            if (task == null) break;
            task.run();
        }
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    /**
     * This getter and the three after it always give 0 here; in the library they give the GL
     * program and locations found in onInit.
     */
    public int getProgram() {
        return 0;
    }

    public int getAttribPosition() {
        return 0;
    }

    public int getAttribTextureCoordinate() {
        return 0;
    }

    public int getUniformTexture() {
        return 0;
    }

    public String getVertexShader() {
        return vertexShader;
    }

    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * Every setter here stores its value in the map at once; in the library each queues a GL
     * uniform call through runOnDraw that runs at the next draw, with arrays passed as they stand
     * rather than cloned.
     */
    protected void setInteger(final int location, final int intValue) {
        setUniform(location, intValue);
    }

    protected void setFloat(final int location, final float floatValue) {
        setUniform(location, floatValue);
    }

    protected void setFloatVec2(final int location, final float[] arrayValue) {
        setUniform(location, arrayValue.clone());
    }

    protected void setFloatVec3(final int location, final float[] arrayValue) {
        setUniform(location, arrayValue.clone());
    }

    protected void setFloatVec4(final int location, final float[] arrayValue) {
        setUniform(location, arrayValue.clone());
    }

    protected void setFloatArray(final int location, final float[] arrayValue) {
        setUniform(location, arrayValue.clone());
    }

    protected void setPoint(final int location, final PointF point) {
        setUniform(location, new float[]{point.x, point.y});
    }

    protected void setUniformMatrix3f(final int location, final float[] matrix) {
        setUniform(location, matrix.clone());
    }

    protected void setUniformMatrix4f(final int location, final float[] matrix) {
        setUniform(location, matrix.clone());
    }

    private void setUniform(int location, Object value) {
        synchronized (uniforms) {
            uniforms.put(location, value);
        }
    }

    /**
     * Stand-in only: applies this filter to ARGB pixels (row by row, width x height) in place.
     * The base filter leaves them as they are.
     */
    public void applyOnCpu(int[] argb, int width, int height) {
    }

    static int clampChannel(float value) {
        return value <= 0f ? 0 : (value >= 255f ? 255 : Math.round(value));
    }
}
