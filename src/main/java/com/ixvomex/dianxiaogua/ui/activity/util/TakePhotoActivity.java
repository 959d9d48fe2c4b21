/*
 * Runs one pick without any layout of its own. onCreate either asks the gallery for images or, for
 * the camera, first checks or requests the CAMERA permission. openCamera makes a cache file, has
 * the camera app write into it through a FileProvider Uri, and keeps the file in photo for the
 * result. onActivityResult turns what came back into the "data" extra, sets RESULT_OK only when
 * that extra is non-null, and always finishes.
 */
package com.ixvomex.dianxiaogua.ui.activity.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * No screen of its own: the callers show the choice sheet and start this with "flag" 1 (camera),
 * 2 (album) or 3 (several from the album). It hands over to the system app and answers RESULT_OK
 * with "data": the photo's file path for 1 and 2, a Parcelable list of the picked Uris for 3.
 */
public class TakePhotoActivity extends Activity {

    private int flag;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag is treated as 1, the camera.
        flag = getIntent().getIntExtra("flag", 1);
        if (flag != 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, flag == 3);
            // The flag doubles as the request code, which is how onActivityResult tells 2 from 3.
            startActivityForResult(intent, flag);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // Request code 1 is the only permission request this class makes, so
            // onRequestPermissionsResult does not check it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    private void openCamera() {
        photo = newFile();
        // The authority must equal one declared for a FileProvider in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtil.showShortBottomToast("请允许相机权限");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            // Branches by request code; anything other than 1 or 2 is the multiple pick.
            if (requestCode == 1) {
                result.putExtra("data", photo.getAbsolutePath());
            } else if (requestCode == 2) {
                result.putExtra("data", copy(data.getData()));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                // With a single pick the image may arrive only in getData, without ClipData.
                if (clip == null) {
                    uris.add(data.getData());
                } else {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
                result.putParcelableArrayListExtra("data", uris);
            }
            // Each branch put "data", so getExtras is not null. A null value, such as a failed
            // copy, leaves the result unset, and the caller sees RESULT_CANCELED.
            if (result.getExtras().get("data") != null) {
                setResult(RESULT_OK, result);
            }
        }
        finish();
    }

    private File newFile() {
        // Named by the current time in the internal cache folder, so a call in a later millisecond
        // gets a new file.
        return new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /** Copies a picked image into the cache, so the caller gets a file path; null when it cannot be read. */
    private String copy(Uri uri) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
