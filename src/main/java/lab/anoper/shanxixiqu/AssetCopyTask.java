package lab.anoper.shanxixiqu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies one asset into getFilesDir under the given name, on its own thread.
 */
class AssetCopyTask extends Thread {
    final MainActivity activity;
    final String assetPath;
    final String fileName;

    AssetCopyTask(MainActivity paramMainActivity, String paramString1, String paramString2) {
        this.activity = paramMainActivity;
        this.assetPath = paramString1;
        this.fileName = paramString2;
    }

    @Override
    public void run() {
        try {
            InputStream is = this.activity.getAssets().open(this.assetPath);
            File localFile = new File(this.activity.getFilesDir(), this.fileName);
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            byte[] arrayOfByte = new byte[1024];
            // Reads in 1024-byte chunks and writes only the count read, so a short final chunk is
            // not padded.
            while (true) {
                int i = is.read(arrayOfByte);
                if (i == -1)
                    break;
                localFileOutputStream.write(arrayOfByte, 0, i);
            }
            localFileOutputStream.close();
            is.close();
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            // A copy that failed midway leaves no partial file, so the next launch copies again.
            new File(this.activity.getFilesDir(), this.fileName).delete();
        }
    }
}
