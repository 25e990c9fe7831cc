/*
 * Runs a live wallpaper whose engine paints a cached or system wallpaper bitmap and, outside
 * preview, overlays a draggable badge on the right edge showing the temperature, with an optional
 * close button. In preview the engine instead draws the cached wallpaper with a Lottie animation
 * and plays a raw audio clip. Redraws go through scheduleDraw, which posts drawFrame. drawFrame
 * locks the canvas, paints, asks for weather while pageData is still null, and then unlocks. A
 * periodic timer started in onCreate and the touch handler both trigger redraws, while preferences
 * decide whether and which badge is painted and record taps on it. The wallpaper bitmap lives on
 * the service and every engine of this service reads and replaces it through the static accessors.
 */
package com.quavafen.template.module.wallpaper;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.espou.bankru.R;
import com.xm.ark.utils.PxUtils;
import com.obraren.tools.bean.WPageDataBean;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import unnamed.WeatherCallback;
import unnamed.Preferences;
import unnamed.AnimationUpdateListener;
import unnamed.StringDecoder;
import unnamed.IntervalConsumer;
import unnamed.AppDataHolder;
import unnamed.HandlerUtil;
import unnamed.CityStore;
import unnamed.PlaybackCompletion;
import unnamed.DebugFlags;
import unnamed.EventLogger2;

/**
 * 动态壁纸
 */
public class LiveWallpaperService extends WallpaperService {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Extra margin in pixels (8 dp) added on every side of iconRect by isTouchInside, so touches
     * just outside the badge still count as hits.
     */
    public static final int hitSlop = PxUtils.dip2px(8);
    /**
     * Static flag that is true between the service's onCreate and onDestroy; being static, it can
     * be read without a service instance.
     */
    public static boolean isRunning = false;

    /**
     * Background bitmap for every engine of this service, written through setWallpaperBitmap and
     * read through getWallpaperBitmap; each draw path replaces it, so it holds whatever the last
     * draw loaded, possibly the system wallpaper.
     */
    public Bitmap wallpaperBitmap;
    /**
     * True only when the last drawWallpaper call painted a badge; both tap branches in
     * onTouchEvent require it, so a badge that is not drawn cannot be tapped.
     */
    public boolean bitmapShown = false;
    /**
     * Whether the close button is drawn, recomputed in drawWallpaper from the last-open time plus
     * three days; the close-tap branch also requires it.
     */
    public boolean badgeVisible = false;
    /**
     * Time in ms of the last show event logged by drawWallpaper; starting at 0 makes the first
     * drawn badge log at once.
     */
    public long lastUpdateTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode("");
        Thread.currentThread().getName();

        // Loads the cached wallpaper at service creation so a bitmap can be present before the
        // first frame is drawn.
        wallpaperBitmap = AppDataHolder.getInstance().loadWallpaper(Utils.getApp());

        isRunning = true;
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("");
        isRunning = false;

        Preferences.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * One engine per wallpaper instance, real or preview; it owns the badge position, gesture
     * state, the canvas-lock flag, the refresh timer and the preview media player.
     */
    public class LiveEngine extends Engine {

        /**
         * Created only in preview by prepareMediaPlayer, and released and nulled in
         * onSurfaceDestroyed.
         */
        public MediaPlayer mediaPlayer;

        /**
         * Weather data for the badge: drawWallpaper paints the temperature badge only when this is
         * non-null, and drawFrame requests weather while it stays null.
         */
        public WPageDataBean pageData;
        public final Context context;
        /**
         * Badge rectangle in screen pixels: sized in onCreate, moved vertically while dragging,
         * and used for hit tests, the close-button area and the tap intent's vertical offset.
         */
        public Rect iconRect = new Rect();
        /**
         * Mirrors onVisibilityChanged; drawFrame and scheduleRefresh do nothing while it is false.
         */
        public boolean visible;
        /**
         * Set in onSurfaceDestroyed; while true, drawFrame and scheduleRefresh return without
         * doing work.
         */
        public boolean destroyed = false;
        /**
         * True while a canvas from lockCanvas is held and not yet posted; drawFrame and
         * drawToSurface check it before locking and clear it after posting.
         */
        public boolean canvasLocked = false;

        /**
         * Both paints are reset at the start of each drawWallpaper so settings from an earlier
         * frame do not carry over.
         */
        public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public Paint textPaint = new Paint();

        public AppCityWeatherViewModelV2 weatherViewModel = new AppCityWeatherViewModelV2();

        // 埋点用
        public String eventName = StringDecoder.decode("");

        public LiveEngine(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Helper SurfaceView that is never attached to a window; it holds the drawing code and
         * hosts the Lottie drawable, and its getHolder returns the engine's holder.
         */
        public SurfaceViewTemplate surfaceView;

        /**
         * Interval subscription created in onCreate for non-preview engines only and disposed in
         * onDestroy.
         */
        public Disposable refreshTimer;


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // an engine gets touch events only when it asks for them: the badge's drag, tap and close need them
            setTouchEventsEnabled(true);
            StringDecoder.decode("");
            StringDecoder.decode("");
            isPreview();

            // Drops any helper left over from an earlier onCreate before making a new one, so the
            // engine keeps at most one.
            if (surfaceView != null) {
                surfaceView.release2();
                surfaceView = null;
            }
            surfaceView = new SurfaceViewTemplate(context);

            // The badge is 54 dp square and flush with the right edge, with its top 270 dp above
            // the bottom; e.g. on a 1080x2340 screen at density 3 it spans x 918..1080 and y
            // 1530..1692.
            iconRect.left = ScreenUtils.getScreenWidth() - PxUtils.dip2px(54);
            iconRect.top = ScreenUtils.getScreenHeight() - PxUtils.dip2px(270);
            iconRect.right = iconRect.left + PxUtils.dip2px(54);
            iconRect.bottom = ScreenUtils.getScreenHeight() - PxUtils.dip2px(216);

            // Only the real wallpaper runs the timer and the badge; the preview plays the sound
            // and draws the animation instead.
            if (!isPreview()) {
                AppDataHolder dataHolder = AppDataHolder.getInstance();

                // One-shot flag: it is cleared before use, so only the first real engine created
                // after it was set moves this app's task forward.
                if (dataHolder.bringToFront) {
                    dataHolder.bringToFront = false;

                    ActivityManager manager = (ActivityManager) LiveWallpaperService.this.getSystemService(StringDecoder.decode(""));
                    // Scans up to 200 running tasks for one whose base activity is in this
                    // package, brings that task to the front, and stops at the first match.
                    for (ActivityManager.RunningTaskInfo info : manager.getRunningTasks(200)) {
                        if (info.baseActivity.getPackageName().equals(LiveWallpaperService.this.getPackageName())) {
                            manager.moveTaskToFront(info.id, 0);
                            manager.moveTaskToFront(info.id, 0);
                            manager.moveTaskToFront(info.id, 0);
                            manager.moveTaskToFront(info.id, 0);
                            break;
                        }
                    }
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                isPreview();

                // The first tick comes 5 s after subscribing, then one every 3600 s (6 s in debug
                // builds); ticks are timed on the io scheduler and delivered to IntervalConsumer
                // on the main thread.
                refreshTimer = Observable.interval(5, DebugFlags.isDebug() ? 6 : 3600,
                        TimeUnit.SECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new IntervalConsumer(this));

                // Paints the first frame right away instead of waiting for the first tick.
                scheduleDraw();
            } else {
                prepareMediaPlayer();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The null check is needed because only non-preview engines create the timer.
            if (refreshTimer != null) {
                refreshTimer.dispose();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);

            // Stops drawFrame from painting from now on; nulling the player after release keeps a
            // later destruction from releasing it again.
            destroyed = true;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // Preview ignores touches, because the badge and close button exist only on the real
            // wallpaper.
            if (isPreview()) {
                return;
            }

            int actionMasked = event.getActionMasked();

            // DOWN records the start Y and whether it landed on the badge, slop included; only a
            // gesture that started on the badge can drag it.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                touchStartY = event.getY();
                touchingIcon = isTouchInside(event);
                scheduleDraw();
            }


            // The badge follows the finger: its new top is the raw touch Y, not the start position
            // plus the delta.
            if (actionMasked == MotionEvent.ACTION_MOVE && touchingIcon) {
                float deltaY = event.getY() - touchStartY;
                int iconHeight = iconRect.height();

                int newTop = (int) event.getY();

                // dragging is set before the threshold check and cleared when the move is under 5
                // dp, so small jitter still counts as a tap on UP.
                dragging = true;

                if (Math.abs(deltaY) < PxUtils.dip2px(5)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    dragging = false;
                    return;
                }

                // Clamps the top to between a quarter of the screen height and 200 dp above the
                // bottom; on a 2340 px screen at density 3 that range is 585..1740.
                if (newTop < ScreenUtils.getScreenHeight() / 4) {
                    newTop = ScreenUtils.getScreenHeight() / 4;
                }

                if (newTop > (ScreenUtils.getScreenHeight() - PxUtils.dip2px(200))) {
                    newTop = (ScreenUtils.getScreenHeight() - PxUtils.dip2px(200));
                }

                // The height is kept fixed, so the badge moves without changing size.
                iconRect.top = newTop;
                iconRect.bottom = newTop + iconHeight;

                // The drag frame is painted here directly rather than through scheduleDraw, so the
                // badge tracks the finger without waiting for a posted frame.
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                if (surfaceHolder != null) {
                    Canvas canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        iconRect.toString();
                        drawWallpaper(canvas);
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                float x = event.getX();

            }

            // UP chooses between a close tap, a badge tap or nothing. The close area runs from 16
            // dp above iconRect.top to just under 10 dp below it, within 32 dp of the right edge;
            // e.g. with top 1530 at density 3 it covers y 1482..1559 and x of 984 or more.
            if (actionMasked == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();

                /* 关闭按钮区域 */
                boolean closeBtnArea = (y >= iconRect.top - PxUtils.dip2px(16))
                        && (y < iconRect.top + PxUtils.dip2px(10))
                        && (x >= iconRect.right - PxUtils.dip2px(32));

                // Close tap: stores the current time, adds one to a counter preference, toggles a
                // boolean preference, logs a click and redraws. The else branch runs only when
                // this test fails, so a close tap never opens the activity.
                if (!dragging && closeBtnArea && bitmapShown && badgeVisible) {
                    Preferences.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    long val = Preferences.getLong(StringDecoder.decode(""), 0);
                    Preferences.putLong(StringDecoder.decode(""), val + 1);

                    boolean isBig = Preferences.getBoolean(StringDecoder.decode(""), false);
                    Preferences.putBoolean(StringDecoder.decode(""), !isBig);

                    EventLogger2.logClickEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            eventName
                    );
                    scheduleDraw();
                } else if (isTouchInside(event) && !dragging && bitmapShown) {
                    Preferences.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    scheduleDraw();
                    // If the explicit launch throws, an intent built from a stored action and URI
                    // is started instead.
                    try {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), true);
                        intent.putExtra(StringDecoder.decode(""), Float.valueOf(iconRect.centerY()).floatValue() - PxUtils.dip2px(75));

                        ComponentName cn = new ComponentName(getApplicationContext().getPackageName(),
                                WallPaperAnimActivity.class.getCanonicalName());
                        intent.setComponent(cn);
                        getApplication().startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setAction(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("")));
                        startActivity(intent);
                    }

                    // The same boolean toggle and click log as the close branch run after the
                    // launch attempt, whichever intent was used.
                    boolean isBig = Preferences.getBoolean(StringDecoder.decode(""), false);
                    Preferences.putBoolean(StringDecoder.decode(""), !isBig);

                    EventLogger2.logClickEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            eventName
                    );
                }

                // Gesture state is reset on every UP, so the next gesture starts fresh.
                touchingIcon = false;
                dragging = false;
            }
        }

        /**
         * Gesture state written by onTouchEvent: the Y of the DOWN event, whether DOWN hit the
         * badge, and whether the gesture moved at least 5 dp.
         */
        public float touchStartY = 0;
        public boolean touchingIcon = false;
        public boolean dragging = false;

        @Override
        public void onVisibilityChanged(boolean vis) {
            super.onVisibilityChanged(vis);
            visible = vis;
            // drawFrame returns at once while hidden, so this only paints when the wallpaper
            // becomes visible.
            scheduleDraw();
        }

        /**
         * Plays the raw clip once from its file descriptor, using its offset and declared length;
         * playback starts in onPrepared after asynchronous preparation, and completion goes to
         * PlaybackCompletion.
         */
        public final void prepareMediaPlayer() {
            try {
                AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.jp);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                // prepareAsync returns at once, and the prepared and error callbacks arrive later
                // through the creating thread's looper, so the listeners set below are in place in
                // time.
                mediaPlayer.prepareAsync();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        mediaPlayer.release();
                        // Returning false makes MediaPlayer also call the completion listener
                        // after this error.
                        return false;
                    }
                });
                mediaPlayer.setOnCompletionListener(new PlaybackCompletion(this));
            } catch (IOException e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }

        /**
         * Drawing helper: drawFrame stores the engine's holder and a locked canvas on it before
         * calling its draw methods, and it serves as the Lottie drawable's callback.
         */
        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {
            /**
             * Set by drawFrame before any draw method runs; drawWallpaper and startLottieAnimation
             * use canvas without checking it for null.
             */
            public Canvas canvas;
            public SurfaceHolder holder;
            public LottieDrawable lottieDrawable;

            public SurfaceViewTemplate(Context context) {
                super(context, null, 0);
            }

            @Override
            public SurfaceHolder getHolder() {
                // Returns the engine's surface holder rather than the view's own, so this helper
                // draws on the wallpaper surface.
                return getSurfaceHolder();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops and clears the animation when the surface goes away; drawFrame registers
                // this helper as a callback on the holder.
                if (lottieDrawable != null) {
                    lottieDrawable.cancelAnimation();
                    lottieDrawable.clearComposition();
                    lottieDrawable = null;
                }
            }

            /**
             * Reloads the cached wallpaper, stores it on the service, and paints it unscaled at
             * 0,0.
             */
            public final void drawWallpaper() {
                Bitmap bitmap = AppDataHolder.getInstance().loadWallpaper(Utils.getApp());
                setWallpaperBitmap(LiveWallpaperService.this, bitmap);

                canvas.drawBitmap(getWallpaperBitmap(LiveWallpaperService.this), 0, 0, null);
            }

            /**
             * Builds a new looping Lottie drawable on each call and draws one frame at half scale.
             * The canvas is shifted 40 dp down and halved, then shifted by half the screen width
             * and by the screen height minus twice the intrinsic height, in half-scale units; e.g.
             * on a 1080 px wide screen the 540 x shift moves the frame 270 screen pixels. The
             * composition loads synchronously from assets under the cache key "asset_" plus its
             * name.
             */
            public final void startLottieAnimation() {
                canvas.save();
                canvas.translate(0, PxUtils.dip2px(40));

                lottieDrawable = new LottieDrawable();
                lottieDrawable.enableMergePathsForKitKatAndAbove(true);
                lottieDrawable.setCallback(this);
                // half size (Lottie 6 has no setScale: the canvas is scaled)
                canvas.scale(0.5f, 0.5f);
                lottieDrawable.setBounds(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

                Context context = getContext();
                String assetName = StringDecoder.decode("");
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(context, assetName, "asset_" + assetName);
                lottieDrawable.setComposition(result.getValue());
                lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
                canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - lottieDrawable.getIntrinsicHeight() * 2);

                lottieDrawable.addAnimatorUpdateListener(new AnimationUpdateListener(SurfaceViewTemplate.this));

                lottieDrawable.draw(canvas);

                canvas.restore();
                // Starts the animation after the first frame has been drawn and the canvas
                // restored; animation updates reach AnimationUpdateListener.
                lottieDrawable.playAnimation();
            }

            /**
             * Full repaint outside drawFrame, which needs canvas and holder already set. It locks
             * if no lock is held, paints the cached wallpaper and any Lottie frame with the same
             * final offset but without the 40 dp shift and half scale, posts, and always clears
             * canvasLocked in finally.
             */
            public final void drawToSurface() {
                if (canvas != null && holder != null) {
                    try {
                        if (!canvasLocked) {
                            canvas = holder.lockCanvas();
                            canvasLocked = true;
                        }

                        Bitmap bitmap = AppDataHolder.getInstance().loadWallpaper(Utils.getApp());
                        setWallpaperBitmap(LiveWallpaperService.this, bitmap);

                        canvas.drawBitmap(getWallpaperBitmap(LiveWallpaperService.this), 0, 0, null);

                        if (lottieDrawable != null) {
                            canvas.save();
                            canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - lottieDrawable.getIntrinsicHeight() * 2);
                            lottieDrawable.draw(canvas);
                            canvas.restore();
                        }

                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ex) {
                        ex.getMessage();
                    } finally {
                        canvasLocked = false;
                    }
                }
            }

            public void release2() {
                super.onDetachedFromWindow();
            }
        }

        /**
         * Defers drawFrame through HandlerUtil.post instead of drawing on the caller's stack.
         */
        public final void scheduleDraw() {
            HandlerUtil.post(() -> {
                drawFrame();
            });
        }

        /**
         * Copies surfaceView into a local so the whole frame uses one helper. Preview paints the
         * wallpaper plus the animation, while the real engine paints drawWallpaper(Canvas) and
         * asks for weather if none has arrived; the finally block posts only a canvas that is
         * still locked.
         */
        private void drawFrame() {
            final SurfaceViewTemplate surfaceViewTemplate = surfaceView;
            if (surfaceViewTemplate != null && visible && !destroyed) {
                SurfaceHolder surfaceHolder = null;
                try {
                    surfaceHolder = surfaceViewTemplate.getHolder();
                    surfaceViewTemplate.holder = surfaceHolder;
                    if (surfaceHolder != null) {
                        surfaceHolder.addCallback(surfaceViewTemplate);

                        if (!canvasLocked) {
                            surfaceViewTemplate.canvas = surfaceViewTemplate.holder.lockCanvas();
                            // canvasLocked reflects whether lockCanvas returned a canvas; a null
                            // result leaves it false and skips drawing, while an existing lock
                            // reuses the stored canvas.
                            canvasLocked = surfaceViewTemplate.canvas != null;
                        }
                        if (surfaceViewTemplate.canvas != null) {
                            if (isPreview()) {
                                StringDecoder.decode("");
                                StringDecoder.decode("");

                                surfaceViewTemplate.drawWallpaper();
                                surfaceViewTemplate.startLottieAnimation();
                            }
                            if (!isPreview()) {
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                drawWallpaper(surfaceViewTemplate.canvas);
                                // Weather is requested from the draw path only until the first
                                // data is stored in pageData.
                                if (pageData == null) {
                                    scheduleRefresh();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (canvasLocked && surfaceViewTemplate.canvas != null && surfaceViewTemplate.holder != null) {
                        surfaceViewTemplate.holder.unlockCanvasAndPost(surfaceViewTemplate.canvas);
                        canvasLocked = false;
                    }
                }
            }
        }

        /**
         * Inclusive test against iconRect grown by hitSlop on every side; e.g. a badge at x
         * 918..1080 with 24 px of slop accepts x from 894 to 1104.
         */
        public final boolean isTouchInside(MotionEvent event) {
            return (event.getY() >= iconRect.top - hitSlop) &&
                    (event.getY() <= iconRect.bottom + hitSlop) &&
                    (event.getX() >= iconRect.left - hitSlop) &&
                    (event.getX() <= iconRect.right + hitSlop);
        }

        /**
         * Paints the background, then decides whether to paint a badge. bitmapShown is cleared
         * first and set at the end only if a badge bitmap was drawn, so the early returns leave it
         * false.
         */
        public void drawWallpaper(Canvas canvas) {
            bitmapPaint.reset();
            textPaint.reset();
            bitmapShown = false;

            Bitmap bitmap = AppDataHolder.getInstance().wallpaper;
            setWallpaperBitmap(LiveWallpaperService.this, bitmap);

            // 没有缓存的壁纸时使用系统壁纸
            if (getWallpaperBitmap(LiveWallpaperService.this) == null) {
                // With no cached wallpaper in AppDataHolder, the system wallpaper's bitmap is used
                // and stored on the service.
                WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
                Drawable wd = wm.getDrawable();
                setWallpaperBitmap(LiveWallpaperService.this, ((BitmapDrawable) wd).getBitmap());
            }

            canvas.drawBitmap(getWallpaperBitmap(LiveWallpaperService.this), 0, 0, null);

            // The badge branch runs only when this preference is false; when nothing is stored it
            // reads true and no badge is drawn.
            boolean dsEnable = Preferences.getBoolean(StringDecoder.decode(""), true);
            StringDecoder.decode("");
            StringDecoder.decode("");
            boolean showSdIcon = false;

            Bitmap rotateScaledBitmap = null;
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // Defaults to now when unset, so on the first call the current time is stored below
            // and no badge appears that day.
            long lastOpenTime = Preferences.getLong(StringDecoder.decode(""), System.currentTimeMillis());
            if (!dsEnable) {
                // Two early exits: if the stored open time is today it is written back and the
                // method returns, and if another stored time is today it also returns without a
                // badge.
                if (TimeUtils.isToday(lastOpenTime)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    Preferences.putLong(StringDecoder.decode(""), lastOpenTime);
                    return;
                }

                if (TimeUtils.isToday(Preferences.readLong(StringDecoder.decode("")))) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                showSdIcon = Preferences.getBoolean(StringDecoder.decode(""), false);

                // From 05:00 onward, one preference picks the 54x60 dp icon; otherwise the 54 dp
                // temperature badge is drawn only once pageData exists. Before 05:00 nothing is
                // drawn.
                if (currentHour >= 5) {
                    if (showSdIcon) {
                        eventName = StringDecoder.decode("");
                        rotateScaledBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dsnpv8), PxUtils.dip2px(54), PxUtils.dip2px(60));
                        canvas.drawBitmap(rotateScaledBitmap, iconRect.left, iconRect.top, bitmapPaint);
                    } else {
                        eventName = StringDecoder.decode("");
                        if (pageData != null) {
                            rotateScaledBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dsnpy0), PxUtils.dip2px(54), PxUtils.dip2px(54));
                            canvas.drawBitmap(rotateScaledBitmap, iconRect.left, iconRect.top, bitmapPaint);

                            // 设置字体
                            textPaint.setTextSize(PxUtils.dip2px(18));
                            textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                            textPaint.setStyle(Paint.Style.FILL);
                            textPaint.setAntiAlias(true);

                            // pageData is non-null inside this branch, so the temperature text is
                            // always the one built here.
                            String tempStr = (pageData == null) ? StringDecoder.decode("") : (pageData.realTimeWeather.getTemperature() + StringDecoder.decode(""));
                            Rect bounds = new Rect();
                            textPaint.getTextBounds(tempStr, 0, tempStr.length(), bounds);

                            // The text is centred on the badge, whose centre is the screen width
                            // minus half its width because it sits flush right, with the baseline
                            // at the badge's vertical centre; e.g. a 162 px badge on a 1080 px
                            // screen centres the text at x 999.
                            canvas.drawText(tempStr, ScreenUtils.getScreenWidth() - rotateScaledBitmap.getWidth() / 2 - bounds.width() / 2, iconRect.bottom - rotateScaledBitmap.getHeight() / 2, textPaint);

                            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.dsnpr8);
                            // The small unscaled icon is centred the same way, with its top 5 dp
                            // below the badge's vertical centre.
                            float posX = ScreenUtils.getScreenWidth() - rotateScaledBitmap.getWidth() / 2 - bitmap2.getWidth() / 2;
                            float posY = iconRect.bottom - rotateScaledBitmap.getHeight() / 2;
                            canvas.drawBitmap(bitmap2, posX, posY + PxUtils.dip2px(5), bitmapPaint);
                        }
                    }
                }
            }

            if (rotateScaledBitmap != null) {
                // badgeVisible turns true once local midnight three days after lastOpenTime has
                // passed; e.g. an open at 15:00 on day 1 gives day 4 at 00:00. A value of zero or
                // less keeps the previous setting.
                if (lastOpenTime > 0) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(lastOpenTime);
                    c.add(Calendar.DAY_OF_YEAR, 3);
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);

                    if (c.getTimeInMillis() > System.currentTimeMillis()) {
                        badgeVisible = false;
                    } else {
                        badgeVisible = true;
                    }
                }
                if (badgeVisible) {
                    // A 16 dp button whose left edge is 22 dp inside the badge's right edge and
                    // whose bottom touches the badge top, so it lies inside the close-tap area
                    // tested on UP.
                    final Bitmap closeBtnBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ffof), PxUtils.dip2px(16), PxUtils.dip2px(16));
                    canvas.drawBitmap(closeBtnBitmap, iconRect.right - PxUtils.dip2px(22), iconRect.top - PxUtils.dip2px(16), bitmapPaint);
                }

                // 埋点
                long period = System.currentTimeMillis() - lastUpdateTime;
                // Logs the show event at most once per 300000 ms, that is 5 minutes, because
                // lastUpdateTime is shared by all engines of this service.
                if (period > (5 * 60 * 1000)) {
                    EventLogger2.logShowEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            eventName
                    );
                    lastUpdateTime = System.currentTimeMillis();
                }
            }

            bitmapShown = rotateScaledBitmap != null;
        }

        /**
         * Asks CityStore for weather, with a null second argument, and hands the result to
         * WeatherCallback; it is skipped while hidden, after destruction and in preview.
         */
        public void scheduleRefresh() {
            if (!visible || destroyed || isPreview()) {
                return;
            }

            CityStore.INSTANCE.requestWeather(context, null, new WeatherCallback(this));
        }
    }

    /**
     * Scales each axis by target over source size through a matrix, with filtering; e.g. a 120x120
     * source at a target of 162x162 scales both axes by 1.35. A null source gives null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Static setter that assigns the service's background bitmap and returns the value it
     * assigned, so engines can store and use it in one expression.
     */
    public static Bitmap setWallpaperBitmap(LiveWallpaperService liveWallpaperService, Bitmap bitmap) {
        return liveWallpaperService.wallpaperBitmap = bitmap;
    }

    public static Bitmap getWallpaperBitmap(LiveWallpaperService liveWallpaperService) {
        return liveWallpaperService.wallpaperBitmap;
    }
}
