/*
 * Sets up the look of a city weather page for the current country code: which Lottie view plays an
 * animation, background colours, the header image height and a bottom icon. updateWeatherAnimation
 * first shrinks and hides the upper animation view. It then runs one branch of a long if-else
 * chain over the country code. That branch fills local choices (rootBg, bottomImgRes, drawableUrl,
 * animationUrl, isImageMode) and may change layouts and colours directly. Afterwards the animation
 * goes into bottomAnimation or emptyAnimation, unless its path matches the one cached in
 * cityTitle, and the remaining choices go to loadBackground. All view fields must be bound first,
 * and moduleVariantService must be set for the branches that call it.
 */
package com.lanbefen.weather.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanix.tools.arouter.IModuleVariantService;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import java.util.List;
import unnamed.DpConverter;
import unnamed.RomDetectionKt;
import unnamed.AppConfigProvider;
import unnamed.RootStatus;
import unnamed.AdState;
import unnamed.StringDecoder;
import unnamed.VideoPathBuilder;

/**
 * 城市天气页面
 */

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    /**
     * Adapter for the page; the update returns early when isAdapterEmpty reports true.
     */
    public CityWeatherAdapter cityWeatherAdapter;

    /**
     * Upper Lottie view. Each update hides it first, and it gets the animation only when
     * isImageMode stays false.
     */
    public LottieAnimationView emptyAnimation;
    


    /**
     * Lower Lottie view. It gets the animation when isImageMode is true, and some branches also
     * set a static image resource on it.
     */
    public LottieAnimationView bottomAnimation;


    /**
     * Root container; many country branches paint their parsed colour onto it directly.
     */
    public ConstraintLayout rootLayout;


    /**
     * Header image whose height is set per branch to 760, 609 or 1300 dp.
     */
    public ImageView imageView;
    public View backgroundView;

    /**
     * Container that several branches colour with rootBg or with the first entry from getIconIds.
     */
    public FrameLayout adContainer;


    /**
     * Key into AdState.cityMap, and the second argument to every path and icon builder. It is
     * separate from the cityKey parameter of updateWeatherAnimation.
     */
    public String cityKey = "";
    /**
     * Overwritten on every update, and read only by getAnimationPathCached in the final else
     * branch.
     */
    public Boolean cachedFlag = null;


    // 上次加载的动画路径
    public String cityTitle = "";
    /**
     * Supplies background URLs and icon id lists for some branches; those branches dereference it
     * without a null check.
     */
    public IModuleVariantService moduleVariantService;


    /**
     * Both the cityKey parameter and this.cityKey are passed to the builders, so the parameter
     * does not replace the field.
     */
    public final void updateWeatherAnimation(String cityKey) {

        // Returns before any view is touched, so an empty list leaves the previous animation and
        // colours in place.
        if (isAdapterEmpty()) {
            return;
        }

        // Null safety
        if (cityTitle == null) cityTitle = "";

        // Picks the target view: true sends animationUrl to bottomAnimation, false to
        // emptyAnimation.
        boolean isImageMode = false;
        // Stays null unless a branch assigns it; null hides the target view below instead of
        // loading anything.
        String animationUrl = null;

        // Every branch below compares against this value, so a null country code fails at the
        // first equals that is called on it.
        String countryCode = unnamed.AppConfigProvider.getConfig().getCountryCode();

        // Read from the map with the field cityKey, not the parameter.
        cachedFlag = unnamed.AdState.cityMap.get(this.cityKey);

        // This LayoutParams object is changed again at 149 and 174, so later branches override the
        // 450 dp set next.
        ViewGroup.LayoutParams layoutParams = emptyAnimation.getLayoutParams();

        // 450 dp goes through dpToPx, giving the pixel height the layout system expects.
        layoutParams.height = unnamed.DpConverter.dpToPx(450.0F); // 设置容器的高度
        emptyAnimation.setLayoutParams(layoutParams);

// 确保LottieAnimationView会填满容器
        emptyAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Hidden by default; only the final else branch or a successful load below makes it
        // visible again.
        emptyAnimation.setVisibility(View.GONE);

        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        // Zero unless a branch parses a colour; it always goes to loadBackground, even in branches
        // that already painted a view.
        int rootBg = 0;
        // Empty unless a branch chooses a static or remote background for the image.
        String drawableUrl = "";
        // Default bottom icon for both keys; some branches replace it, and one sets it to 0.
        int bottomImgRes = unnamed.VideoPathBuilder.getIconResId(cityKey, this.cityKey);

        bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // On an emulator-like device with root level 0, only a static path and a 760 dp image are
        // used. isImageMode becomes true while animationUrl stays null, so bottomAnimation is
        // hidden.
        if (unnamed.RomDetectionKt.isEmulatorLike() && unnamed.RootStatus.current.rootLevel() == 0) {
            drawableUrl = unnamed.VideoPathBuilder.getStaticAnimationPath(cityKey, this.cityKey);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(760.0F);
            imageView.setLayoutParams(imageLayoutParams);
            isImageMode = true;
        } else if (StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode)) {
            // Here the colour is only stored in rootBg and left to loadBackground; the next
            // branches also set it on rootLayout right away.
            rootBg = Color.parseColor(StringDecoder.lookup(""));
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode) && !unnamed.RomDetectionKt.isRomMatched()) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            rootLayout.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            // In this group the bottom animation is kept INVISIBLE, which still takes layout
            // space, and the colour goes to adContainer.
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            bottomAnimation.setVisibility(View.INVISIBLE);
            adContainer.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            bottomAnimation.setVisibility(View.INVISIBLE);
            adContainer.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            bottomAnimation.setVisibility(View.INVISIBLE);
            adContainer.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            bottomAnimation.setVisibility(View.INVISIBLE);
            adContainer.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            rootBg = Color.parseColor(StringDecoder.lookup(""));
            bottomAnimation.setVisibility(View.INVISIBLE);
            adContainer.setBackgroundColor(rootBg);
        } else if (StringDecoder.lookup("").equals(countryCode) || StringDecoder.lookup("").equals(countryCode)) {
            // Image mode with a remote background and no animation URL, so bottomAnimation ends up
            // hidden.
            isImageMode = true;
            drawableUrl = moduleVariantService.getBackgroundUrl(cityKey, this.cityKey);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(760.0F);
            imageView.setLayoutParams(imageLayoutParams);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            // The only branch that plays an animation in emptyAnimation, enlarged to 600 dp, with
            // a matching animated icon.
            bottomImgRes = unnamed.VideoPathBuilder.getAnimationIconResId(cityKey, this.cityKey);
            animationUrl = unnamed.VideoPathBuilder.getAnimationPath(cityKey, this.cityKey);
            layoutParams.height = unnamed.DpConverter.dpToPx(600.0F);
            emptyAnimation.setLayoutParams(layoutParams);
            emptyAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (countryCode.equals(StringDecoder.lookup(""))) {
            // Image mode with a 609 dp image and a transparent image background, so the animation
            // plays in bottomAnimation over it.
            isImageMode = true;
            drawableUrl = moduleVariantService.getBackgroundUrl(cityKey, this.cityKey);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(609.0F);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0);
            animationUrl = unnamed.VideoPathBuilder.getAnimationUrl(cityKey, this.cityKey);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (countryCode.equals(StringDecoder.lookup(""))) {
            isImageMode = true;
            drawableUrl = moduleVariantService.getBackgroundUrl(cityKey, this.cityKey);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(609.0F);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0);
            animationUrl = unnamed.VideoPathBuilder.getAnimationUrl(cityKey, this.cityKey);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (countryCode.equals(StringDecoder.lookup("")) || countryCode.equals(StringDecoder.lookup(""))) {
            isImageMode = true;
            // The first id in this list is used as a colour value, not as a resource id.
            List<Integer> colors = moduleVariantService.getIconIds(cityKey, this.cityKey);
            drawableUrl = moduleVariantService.getBackgroundUrl(cityKey, this.cityKey);
            layoutParams.height = unnamed.DpConverter.dpToPx(600.0F);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Guards index 0, so an empty list leaves adContainer and backgroundView unchanged.
            if (colors.size() > 0) {
                adContainer.setBackgroundColor(colors.get(0).intValue());
                backgroundView.setBackgroundColor(colors.get(0).intValue());
            }
        } else if (countryCode.equals(StringDecoder.lookup("")) && unnamed.RomDetectionKt.isRomMatched()
                || countryCode.equals(StringDecoder.lookup(""))) {
            // Hides both animation views and clears the icon to 0, leaving only the root colour.
            emptyAnimation.setVisibility(View.GONE);
            bottomAnimation.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));
            imageView.setBackgroundColor(0);
            // Passing 0 tells loadBackground there is no bottom icon for this case.
            bottomImgRes = 0;
        } else if (countryCode.equals(StringDecoder.lookup("")) || countryCode.equals(StringDecoder.lookup(""))) {
            backgroundView.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            // Reads index 1, so getIconIds must return at least two entries here or get throws.
            bottomImgRes = moduleVariantService.getIconIds(cityKey, this.cityKey).get(1);
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));

            bottomAnimation.setImageResource(bottomImgRes);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The same 1300 dp LayoutParams object is then shared by imageView and
            // bottomAnimation, so both views get that height.
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
            imageView.setLayoutParams(imageLayoutParams);
            bottomAnimation.setLayoutParams(imageLayoutParams);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            bottomImgRes = moduleVariantService.getIconIds(cityKey, this.cityKey).get(1);
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));

            bottomAnimation.setImageResource(bottomImgRes);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
            imageView.setLayoutParams(imageLayoutParams);
            bottomAnimation.setLayoutParams(imageLayoutParams);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            bottomImgRes = moduleVariantService.getIconIds(cityKey, this.cityKey).get(1);
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));

            bottomAnimation.setImageResource(bottomImgRes);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
            imageView.setLayoutParams(imageLayoutParams);
            bottomAnimation.setLayoutParams(imageLayoutParams);
        } else if (StringDecoder.lookup("").equals(countryCode)) {
            bottomImgRes = moduleVariantService.getIconIds(cityKey, this.cityKey).get(1);
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.lookup("")));

            bottomAnimation.setImageResource(bottomImgRes);
            bottomAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
            imageView.setLayoutParams(imageLayoutParams);
            bottomAnimation.setLayoutParams(imageLayoutParams);
        } else {
            // Default case: image mode with a cached animation path chosen from cachedFlag, and
            // both animation views shown.
            isImageMode = true;
            if (StringDecoder.lookup("").equals(countryCode)) {
                animationUrl = unnamed.VideoPathBuilder.getAnimationPathCached(cityKey, cachedFlag);
                emptyAnimation.setVisibility(View.VISIBLE);
                bottomAnimation.setVisibility(View.VISIBLE);
                imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
                imageView.setLayoutParams(imageLayoutParams);
            } else {
                animationUrl = unnamed.VideoPathBuilder.getAnimationPathCached(cityKey, cachedFlag);
                emptyAnimation.setVisibility(View.VISIBLE);
                bottomAnimation.setVisibility(View.VISIBLE);
                imageLayoutParams.height = unnamed.DpConverter.dpToPx(1300.0F);
                imageView.setLayoutParams(imageLayoutParams);
            }
        }


        // Both paths below follow the same pattern. Null hides the target view; a new path stops
        // the old playback, loads and plays; a path equal to cityTitle is left alone, so an
        // animation already playing is not restarted.
        if (isImageMode) {
            if (animationUrl == null) {
                bottomAnimation.setVisibility(View.INVISIBLE);
            } else if (!cityTitle.equals(animationUrl)) {
                // Stops the previous composition before a new one is set.
                bottomAnimation.cancelAnimation();
                bottomAnimation.setVisibility(View.VISIBLE);
                try {
                    // A path with the decoded prefix goes through setAnimationFromUrl to be
                    // fetched; any other path is loaded as an asset name with setAnimation.
                    if (animationUrl.startsWith(StringDecoder.lookup(""))) {
                        bottomAnimation.setAnimationFromUrl(animationUrl);
                    } else {
                        bottomAnimation.setAnimation(animationUrl);
                    }
                    bottomAnimation.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Non-image mode, which covers the colour-only branches where animationUrl is null and
            // the view ends up INVISIBLE.
            if (animationUrl == null) {
                emptyAnimation.setVisibility(View.INVISIBLE);
            } else if (!cityTitle.equals(animationUrl)) {
                emptyAnimation.cancelAnimation();
                emptyAnimation.setVisibility(View.VISIBLE);
                try {
                    if (animationUrl.startsWith(StringDecoder.lookup(""))) {
                        emptyAnimation.setAnimationFromUrl(animationUrl);
                    } else {
                        emptyAnimation.setAnimation(animationUrl);
                    }
                    emptyAnimation.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // May store null. The check at the top resets it to "" before the next equals, so the
        // comparison never runs on null.
        cityTitle = animationUrl;

        // Passes the colour, icon, drawable path and mode chosen above, so background loading
        // follows the same branch as the animation.
        loadBackground(rootBg, bottomImgRes, drawableUrl, imageView, isImageMode);

    }


}
