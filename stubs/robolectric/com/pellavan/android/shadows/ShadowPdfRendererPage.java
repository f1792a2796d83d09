// Stand-in for the PDF engine behind Android's PdfRenderer.Page, written for this project:
// Robolectric carries none. A Robolectric shadow (named in src/test/resources/robolectric.properties)
// with only the members the app calls: the page's size in points and PDFBox's rendering of it,
// scaled to the bitmap.
package com.pellavan.android.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private PDDocument document;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
        this.index = index;
    }

    private PDRectangle size() {
        PDRectangle box = document.getPage(index).getCropBox();
        return document.getPage(index).getRotation() % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    @Implementation
    protected int getWidth() {
        return (int) size().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) size().getHeight();
    }

    /**
     * The whole page fills the bitmap (the app passes no clip and no transform), on a transparent
     * ground where the page draws nothing: the app hands a fresh bitmap.
     */
    @Implementation
    protected void render(Bitmap bitmap, Rect destClip, Matrix transform, int renderMode) throws IOException {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(new Color(0, true));
        graphics.scale(width / size().getWidth(), height / size().getHeight());
        new PDFRenderer(document).renderPageToGraphics(index, graphics);
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void close() {
    }
}
