/*
 * Checks what the home screen's QR code encodes by decoding its pixels with ZXing. ecran signs the
 * first user in and opens home, and the qrcode button then shows the code in moncode. The bitmap
 * is read as ARGB pixels, binarized and handed to QRCodeReader.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

public class CodeQRTest extends Banc {
    @Test
    public void leCodeQRPorteLeMatriculeEtLEntrepriseDeLUtilisateur() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_accueil);
        main.findViewById(R.id.qrcode).performClick();
        // The wait ends once the QR screen's view exists in the window.
        attendre(() -> main.findViewById(R.id.moncode) != null);
        Bitmap image = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.moncode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap lu = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // The expected text is the first user's matricule from DONNEES, a slash, then its
        // entrepriseId of 1.
        assertEquals("PRX-0042/1", new QRCodeReader().decode(lu).getText());
    }
}
