/*
 * Copies one bundled asset into the app's private files directory on a background thread, so the
 * activity that starts it does not block on the stream copy. MainActivity starts it only when the
 * target file does not exist yet.
 */
package lab.anoper.shanxixiqu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class AssetCopyTask extends Thread {
    final MainActivity activity;
    final String assetPath;
    final String fileName;

    AssetCopyTask(MainActivity activity, String assetPath, String fileName) {
        this.activity = activity;
        this.assetPath = assetPath;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        File file = new File(this.activity.getFilesDir(), this.fileName);
        try {
            InputStream is = this.activity.getAssets().open(this.assetPath);
            FileOutputStream out = new FileOutputStream(file);
            // Copies in 1 KB chunks, so a 2500-byte asset is written as 1024, 1024 and then 452
            // bytes before read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
                int count = is.read(buffer);
                if (count == -1)
                    break;
                out.write(buffer, 0, count);
            }
            out.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A copy that failed midway leaves no partial file, so the next launch copies again.
            file.delete();
        }
    }
}
