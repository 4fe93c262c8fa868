/*
 * Shows a white full-screen splash that fades each listed drawable in, holds it and fades it out,
 * then opens PythonSDLActivity and closes itself. onCreate builds one hidden, centred ImageView
 * per resource, sized to IMAGE_ASPECT so it fits the screen. playAnimation chains through the list
 * by callbacks: a fade-in's end posts its fade-out after DISPLAY_DURATION, and a fade-out's end
 * calls playAnimation with the next index until the list runs out.
 */
package com.android.boot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenbevio.ib.h;

import java.util.ArrayList;
import java.util.List;

import org.renpy.android.PythonSDLActivity;

public class SplashActivity extends Activity {
    /**
     * Hold time after a fade-in ends, so each image is on screen for about 6 seconds in total (1 s
     * in, 4 s hold, 1 s out).
     */
    private static final int DISPLAY_DURATION = 4000; // 每张图显示时长（4秒）
    private static final int FADE_DURATION = 1000;  // 渐显/渐隐时长（1秒）
    /**
     * Width divided by height of the splash artwork, used to fit it inside the screen.
     */
    private static final float IMAGE_ASPECT = 1.5821139F;

    /**
     * Bound to the main looper so the delayed fade-out runs on the UI thread, where views may be
     * touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> splashImages = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        h.r(this);
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        container.setBackgroundColor(Color.WHITE);

        int[] imageRes = {
                getResources().getIdentifier("xindian_splash", "drawable", getPackageName())
        };

        // 获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // 计算适配后的宽高
        int displayWidth, displayHeight;
        // Example: a 2400x1080 screen gives 2.22, which is above 1.5821, so height is 1080 and
        // width is (int)(1080*1.5821139)=1708; a 1080x2400 screen gives 0.45, so width is 1080 and
        // height is (int)(1080/1.5821139)=682.
        float screenAspect = (float) screenWidth / screenHeight;
        if (screenAspect > IMAGE_ASPECT) {
            // 屏幕更宽：按高度适配（避免宽度溢出）
            displayHeight = screenHeight;
            displayWidth = (int) (screenHeight * IMAGE_ASPECT);
        } else {
            // 屏幕更窄：按宽度适配（避免高度溢出）
            displayWidth = screenWidth;
            displayHeight = (int) (screenWidth / IMAGE_ASPECT);
        }

        // 设置布局，居中显示
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                displayWidth, displayHeight
        );
        // All views share this size and are centred, so the white background fills the leftover
        // bands.
        params.gravity = Gravity.CENTER;

        // 创建并添加图片
        for (int resId : imageRes) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(resId);
            // FIT_XY stretches to a box already cut to IMAGE_ASPECT, so a drawable of that ratio
            // keeps its shape.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Hidden until its turn, so images later in the list do not show before their fade-in.
            iv.setVisibility(View.INVISIBLE);
            container.addView(iv, params);
            splashImages.add(iv);
        }

        setContentView(container);

        if (!splashImages.isEmpty()) {
            playAnimation(0);
        } else {
            goToGameActivity();
        }
    }

    private void playAnimation(int index) {
        // Reached after the last fade-out ends; index is 0-based.
        if (index >= splashImages.size()) {
            goToGameActivity();
            return;
        }
        currentIndex = index;
        final ImageView currentImage = splashImages.get(index);
        // 只控制当前显示图的渐显渐隐
        currentImage.setVisibility(View.VISIBLE);

        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        fadeIn.setFillAfter(true);

        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(FADE_DURATION);
        // Without fillAfter the image would snap back to full alpha before the listener hides it.
        fadeOut.setFillAfter(true);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // 等待展示时长后渐隐
                mHandler.postDelayed(() -> currentImage.startAnimation(fadeOut), DISPLAY_DURATION);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE takes the finished image out of the layout so the next one shows alone.
                currentImage.setVisibility(View.GONE);
                playAnimation(index + 1);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        currentImage.startAnimation(fadeIn);
    }

    private void goToGameActivity() {
        Intent intent = new Intent(this, PythonSDLActivity.class);
        startActivity(intent);
        // Removes the splash from the back stack, so Back in the game does not return here.
        finish();
    }
}
