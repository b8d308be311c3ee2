/*
 * Part of the Cloudinary stand-in (see UploadRequest): Cloudinary's face detection, which puts
 * "faces" in the answer to an upload whose preset asks for it. Done for real on the stored picture
 * by OpenCV (org.bytedeco opencv, with its native files for linux-x86_64 and linux-arm64) and the
 * frontal-face Haar cascade that package ships; each face is [x, y, width, height] in the picture's
 * pixels, as Cloudinary gives them. No fixed answer: a picture without a face gets an empty list.
 */
package com.cloudinary.android;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.Rect;
import org.bytedeco.opencv.opencv_core.RectVector;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.bytedeco.opencv.global.opencv_imgcodecs.IMREAD_GRAYSCALE;
import static org.bytedeco.opencv.global.opencv_imgcodecs.imread;
import static org.bytedeco.opencv.global.opencv_imgproc.equalizeHist;

final class FaceDetection {
    private static CascadeClassifier classifier;

    private FaceDetection() {
    }

    /** The faces in the picture, each [x, y, width, height]. */
    static synchronized List<List<Integer>> faces(File picture) throws IOException {
        if (classifier == null) classifier = new CascadeClassifier(cascade().getPath());
        Mat gray = imread(picture.getPath(), IMREAD_GRAYSCALE);
        if (gray.empty()) throw new IOException("cannot read the picture " + picture);
        equalizeHist(gray, gray);
        RectVector found = new RectVector();
        classifier.detectMultiScale(gray, found, 1.1, 5, 0, new Size(24, 24), new Size());
        List<List<Integer>> faces = new ArrayList<>();
        for (Rect face : found.get()) faces.add(Arrays.asList(face.x(), face.y(), face.width(), face.height()));
        return faces;
    }

    /** The cascade from the native jar on the class path, copied to a file for CascadeClassifier. */
    private static File cascade() throws IOException {
        String name = "/org/bytedeco/opencv/" + Loader.getPlatform() + "/share/opencv4/haarcascades/haarcascade_frontalface_default.xml";
        File file = File.createTempFile("haarcascade_frontalface_default", ".xml");
        file.deleteOnExit();
        try (InputStream in = FaceDetection.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("no " + name + " on the class path");
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
