/*
 * Shows the user's QR code: onCreateView inflates the layout, reads id, matricule and entrepriseId
 * from the JSON object returned by Constant.getUserObject, and encodes matricule and entrepriseId
 * joined by a slash into a QR bitmap placed in the moncode image. If the object is null or lacks
 * one of these fields, the exception is caught and the view is returned with no image.
 */
package com.prisabex.skanresto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.prisabex.skanresto.model.Constant;

import org.json.JSONObject;

public class CodeQRFragment extends Fragment {
    ImageView moncode;
    View view;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_code_q_r, viewGroup, false);
        this.moncode = this.view.findViewById(R.id.moncode);
        JSONObject userObject = Constant.getUserObject(getContext());
        Integer entrepriseId = 0;
        String matricule = "0";
        try {
            Long id = userObject.getLong("id");
            matricule = userObject.getString("matricule");
            entrepriseId = userObject.getInt("entrepriseId");
            Log.e("ID", id.toString());
            Log.e("Matricule", userObject.getString("matricule"));
        } catch (Exception e) {
            // no code rather than one made of the defaults
            return this.view;
        }
        // The code is as wide as the screen in pixels and 1000 pixels tall, so on a
        // 1080-pixel-wide screen the matrix is 1080 by 1000.
        int largeur = getContext().getResources().getDisplayMetrics().widthPixels;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
                // For matricule "A12" and entrepriseId 3 the encoded text is "A12/3".
                BitMatrix bitMatrix = multiFormatWriter.encode(matricule + "/" + entrepriseId, BarcodeFormat.QR_CODE, largeur, 1000);
                Bitmap bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
                this.moncode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the trace is printed and the image simply stays empty.
            e.printStackTrace();
        }
        return this.view;
    }
}
