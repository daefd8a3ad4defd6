// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, not served here): the crop
// screen, kept minimal and built in code. It shows the image with two buttons: "Crop"
// (android.R.id.button1) cuts out the centred square and answers with that file's URI; "Use as is"
// (android.R.id.button2) answers with the image's own URI. Back answers RESULT_CANCELED.
// A failed crop answers CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);

        CropImageView image = new CropImageView(this);
        // decoded from the stream rather than setImageURI, which needs a file descriptor
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // shown empty; Crop reports the failure
        }
        Button crop = new Button(this);
        crop.setId(android.R.id.button1);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        Button asIs = new Button(this);
        asIs.setId(android.R.id.button2);
        asIs.setText("Use as is");
        asIs.setOnClickListener(v -> answer(RESULT_OK, source, null));

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(crop, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(asIs, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void crop() {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            answer(RESULT_OK, Uri.fromFile(file), null);
        } catch (Exception e) {
            answer(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, source, e);
        }
    }

    private void answer(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent()
                .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, uri)
                .putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, error));
        finish();
    }
}
