/*
 * Plays a looping background track from the assets through one shared static MediaPlayer, created
 * on first start and reused afterwards. stopMusic must run between two startMusic calls, since its
 * reset returns the player to the idle state that setDataSource requires.
 */
package lab.anoper.shanxixiqu.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 后台音乐
 *
 */
public class BackgroundMusic {
    public static MediaPlayer mediaPlayer = null;


    /**
     * 结束播放
     */
    public static void stopMusic() {
        //检查
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            //结束播放
            mediaPlayer.stop();
            //重设解码器内部状态
            mediaPlayer.reset();
        }
    }


    /**
     * 开始播放
     *
     * @param context 上下文对象
     *
     * @throws IOException 打开或读取文件异常
     */
    public static void startMusic(Context context) throws IOException {
        //检查
        if (null == mediaPlayer) {
            //实例化播放器
            mediaPlayer = new MediaPlayer();
        }
        //循环
        mediaPlayer.setLooping(true);
        //打开文件
        AssetFileDescriptor asset = context.getAssets().openFd(
                "snd/background.mp3");
        //设置数据源
        mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(),
                asset.getLength());
        // The descriptor can be closed once setDataSource returns; prepare then loads
        // synchronously before start.
        asset.close();
        //预备
        mediaPlayer.prepare();
        //开始播放
        mediaPlayer.start();
    }


}
