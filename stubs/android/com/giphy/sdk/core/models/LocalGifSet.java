/*
 * Part of the Giphy core SDK stand-in (com.giphy.sdk.core; the Giphy search is a server); not in
 * the real library. The local set of GIFs that the stand-in GPHApiClient searches. It starts with
 * a few built-in GIFs (200x150, one colour each with a white disc, carried inline as data: URLs,
 * so nothing is fetched from the network); set() replaces it, e.g. with GIFs a test serves, and
 * create() makes its entries.
 */
package com.giphy.sdk.core.models;

import android.graphics.Color;
import android.util.Base64;

import com.giphy.sdk.core.models.enums.MediaType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Giphy SDK has no such class: GPHApiClient here searches this in-memory list instead of the
 * Giphy servers, and the built-in GIFs are encoded in code, so no file or network is needed.
 */
public final class LocalGifSet {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 150;
    private static List<Media> media;

    private LocalGifSet() {
    }

    /** The current set, in order. */
    public static synchronized List<Media> all() {
        if (media == null) media = builtIn();
        return Collections.unmodifiableList(new ArrayList<>(media));
    }

    /** Replaces the set; null brings back the built-in one. */
    public static synchronized void set(List<Media> newSet) {
        media = newSet == null ? null : new ArrayList<>(newSet);
    }

    /** A GIF whose every rendition is the picture at gifUrl, of the given size. */
    public static Media create(String id, String title, List<String> tags, String gifUrl, int width, int height) {
        Media m = new Media();
        m.setType(MediaType.gif);
        m.setId(id);
        m.setTitle(title);
        m.setSlug(title.toLowerCase(Locale.ROOT).replace(' ', '-') + "-" + id);
        m.setTags(tags == null ? Collections.<String>emptyList() : new ArrayList<>(tags));
        m.setUrl(gifUrl);
        m.setBitlyGifUrl(gifUrl);
        m.setBitlyUrl(gifUrl);
        m.setEmbedUrl(gifUrl);
        Images images = new Images();
        images.setMediaId(id);
        Image image = new Image();
        image.setGifUrl(gifUrl);
        image.setWidth(width);
        image.setHeight(height);
        image.setFrames(1);
        image.setMediaId(id);
        images.setOriginal(image);
        images.setFixedHeight(image);
        images.setFixedHeightSmall(image);
        images.setFixedWidth(image);
        images.setFixedWidthSmall(image);
        images.setDownsized(image);
        m.setImages(images);
        return m;
    }

    private static List<Media> builtIn() {
        Object[][] entries = {
                {"Hello", new String[]{"hello", "hi", "wave"}, "#F4A261"},
                {"Thank you", new String[]{"thanks", "thank you"}, "#2A9D8F"},
                {"Love", new String[]{"love", "heart", "kiss"}, "#E63946"},
                {"Laugh", new String[]{"lol", "laugh", "funny"}, "#FFB703"},
                {"Wow", new String[]{"wow", "surprise", "omg"}, "#8338EC"},
                {"Sad", new String[]{"sad", "cry"}, "#457B9D"},
                {"Yes", new String[]{"yes", "ok", "agree"}, "#52B788"},
                {"No", new String[]{"no", "nope"}, "#6C757D"},
        };
        List<Media> list = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            String title = (String) entries[i][0];
            byte[] gif = solidGif(Color.parseColor((String) entries[i][2]));
            String url = "data:image/gif;base64," + Base64.encodeToString(gif, Base64.NO_WRAP);
            list.add(create("local" + (i + 1), title, Arrays.asList((String[]) entries[i][1]), url, WIDTH, HEIGHT));
        }
        return list;
    }

    /** A one-frame GIF: the colour, with a white disc in the middle. */
    private static byte[] solidGif(int color) {
        byte[] indices = new byte[WIDTH * HEIGHT];
        float radius = Math.min(WIDTH, HEIGHT) / 3f;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                float dx = x - WIDTH / 2f, dy = y - HEIGHT / 2f;
                indices[y * WIDTH + x] = (byte) (dx * dx + dy * dy <= radius * radius ? 1 : 0);
            }
        }
        int[] palette = {color, Color.WHITE, Color.BLACK, Color.BLACK};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "GIF89a");
        writeShort(out, WIDTH);
        writeShort(out, HEIGHT);
        out.write(0x91); // global colour table of 4 entries, 2 bits of colour resolution
        out.write(0);
        out.write(0);
        for (int c : palette) {
            out.write(Color.red(c));
            out.write(Color.green(c));
            out.write(Color.blue(c));
        }
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, WIDTH);
        writeShort(out, HEIGHT);
        out.write(0);
        out.write(2); // LZW minimum code size
        byte[] data = lzw(indices, 2);
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
        out.write(0);
        out.write(0x3B);
        return out.toByteArray();
    }

    /** GIF's variable-width LZW, codes packed least significant bit first. */
    private static byte[] lzw(byte[] indices, int minCodeSize) {
        final int clear = 1 << minCodeSize;
        final int end = clear + 1;
        BitWriter writer = new BitWriter();
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = minCodeSize + 1;
        int next = end + 1;
        writer.write(clear, codeSize);
        int prefix = indices[0];
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i];
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            if (next > (1 << codeSize) && codeSize < 12) codeSize++;
            writer.write(prefix, codeSize);
            if (next < 4096) {
                table.put(key, next++);
            } else {
                writer.write(clear, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                next = end + 1;
            }
            prefix = k;
        }
        if (next > (1 << codeSize) && codeSize < 12) codeSize++;
        writer.write(prefix, codeSize);
        if (next > (1 << codeSize) - 1 && codeSize < 12) codeSize++;
        writer.write(end, codeSize);
        return writer.toByteArray();
    }

    private static final class BitWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int buffer;
        private int bits;

        void write(int code, int size) {
            buffer |= code << bits;
            bits += size;
            while (bits >= 8) {
                out.write(buffer & 0xFF);
                buffer >>>= 8;
                bits -= 8;
            }
        }

        byte[] toByteArray() {
            if (bits > 0) out.write(buffer & 0xFF);
            bits = 0;
            buffer = 0;
            return out.toByteArray();
        }
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (int i = 0; i < text.length(); i++) out.write(text.charAt(i));
    }
}
