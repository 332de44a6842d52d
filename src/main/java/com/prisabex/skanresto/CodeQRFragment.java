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
        this.moncode = (ImageView) this.view.findViewById(R.id.moncode);
        Long l = 0L;
        JSONObject userObject = Constant.getUserObject(getContext());
        Integer num = 0;
        String str = "0";
        try {
            Long valueOf = Long.valueOf(userObject.getLong("id"));
            str = userObject.getString("matricule");
            num = Integer.valueOf(userObject.getInt("entrepriseId"));
            Log.e("ID", valueOf.toString());
            Log.e("Matricule", userObject.getString("matricule"));
        } catch (Exception unused) {
            // no code rather than one made of the defaults
            return this.view;
        }
        int i = getContext().getResources().getDisplayMetrics().widthPixels;
        int i2 = getContext().getResources().getDisplayMetrics().heightPixels;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
                BitMatrix bitMatrix = multiFormatWriter.encode(str + "/" + num, BarcodeFormat.QR_CODE, i, 1000);
                Bitmap bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
                this.moncode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return this.view;
    }
}
