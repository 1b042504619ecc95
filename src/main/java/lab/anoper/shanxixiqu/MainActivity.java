/*
 * Runs the home screen, where four image buttons open the intro, story list and about screens or
 * toggle background music. The sound setting is a boolean stored under the key "sound" in
 * UserPrefs and defaults to on. It picks the sound button's icon and decides whether
 * BackgroundMusic plays; music starts on resume and stops on pause. On creation the screen starts
 * copying the bundled database into the files directory if no copy exists. Back presses open a
 * custom confirm dialog whose listeners read the exitDialog field.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.File;

import analytics.sdk.tracking.PageTracker;
import lab.anoper.shanxixiqu.util.BackgroundMusic;
import lab.anoper.shanxixiqu.util.UserPrefs;

/**
 * 主界面
 */
public class MainActivity extends Activity implements View.OnClickListener {
    private ImageButton ibSound;
    private ImageButton ibIntro;
    private ImageButton ibStory;
    private ImageButton ibAbout;
    /**
     * Package-visible so ExitConfirmListener and DialogDismissListener can dismiss it; it is
     * replaced each time back is pressed.
     */
    AlertDialog exitDialog;

    /**
     * Checks only whether the file exists, so a file left by an earlier run is kept as is. The
     * copy runs on its own thread and may still be in progress when this returns.
     */
    public void copyAssetIfMissing(String assetPath, String fileName) {
        File file = new File(getFilesDir(), fileName);
        if (!file.exists()) {
            new AssetCopyTask(this, assetPath, fileName).start();
        }
    }

    private void openAbout() {   //打开about
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void openStory() {
        startActivity(new Intent(this, StoryActivity.class));
    }

    private void openIntro() {
        startActivity(new Intent(this, IntroActivity.class));
    }

    private void setListeners() { //加入监听
        ibSound.setOnClickListener(this);
        ibIntro.setOnClickListener(this);
        ibStory.setOnClickListener(this);
        ibAbout.setOnClickListener(this);
    }

    /**
     * Exceptions from starting playback are printed and swallowed so a playback failure does not
     * crash the screen.
     */
    private void playMusicIfEnabled() {
        if (UserPrefs.loadBoolean(this, "sound", true))
            try {
                BackgroundMusic.startMusic(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Flips the stored setting and the icon together; with sound on, a tap saves false, stops the
     * music and shows the mute icon.
     */
    private void toggleSound() {
        if (UserPrefs.loadBoolean(this, "sound", true)) {
            UserPrefs.saveBoolean(this, "sound", false);
            BackgroundMusic.stopMusic();
            ibSound.setBackgroundResource(R.drawable.sound_mute_btn_bg_selector);
            return;
        }
        UserPrefs.saveBoolean(this, "sound", true);
        // Called after saving true so playMusicIfEnabled reads the new value and starts playback.
        playMusicIfEnabled();
        ibSound.setBackgroundResource(R.drawable.sound_unmute_btn_bg_selector);
    }

    private void bindViews() {    //设置绑定后的视图
        ibSound = findViewById(R.id.ib_sound);
        ibIntro = findViewById(R.id.ib_intro);
        ibStory = findViewById(R.id.ib_story);
        ibAbout = findViewById(R.id.ib_about);
        // The icon follows the saved setting, so it matches the sound state across restarts.
        if (UserPrefs.loadBoolean(this, "sound", true)) {
            ibSound.setBackgroundResource(R.drawable.sound_unmute_btn_bg_selector);
        } else {
            ibSound.setBackgroundResource(R.drawable.sound_mute_btn_bg_selector);
        }
    }

    @Override
    public void onBackPressed() {//退出
        // A new dialog is built on each back press and replaces the field, so the listeners always
        // dismiss the latest one.
        this.exitDialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        exitDialog.setView(dialogView);
        exitDialog.show();
        Button confirmBtn = dialogView.findViewById(R.id.dialog_button_ok);
        Button cancelBtn = dialogView.findViewById(R.id.dialog_button_cancel);
        confirmBtn.setOnClickListener(new ExitConfirmListener(this));
        cancelBtn.setOnClickListener(new DialogDismissListener(this));

    }

    @Override
    public void onClick(View view) {   //设置按钮点击事件
        switch (view.getId()) {
            case R.id.ib_sound:
                toggleSound();
                return;
            case R.id.ib_intro:
                openIntro();
                return;
            case R.id.ib_story:
                openStory();
                return;
            case R.id.ib_about:
                openAbout();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {  //创建MainActivity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main); //设置主界面布局
        bindViews();    //设置绑定后的视图
        setListeners(); //加入监听
        // AssetCopyTask writes this asset to app3.db under getFilesDir.
        copyAssetIfMissing("db/app3.db", "app3.db");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BackgroundMusic.stopMusic();
        PageTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        playMusicIfEnabled();
        PageTracker.onResume(this);
    }
}
