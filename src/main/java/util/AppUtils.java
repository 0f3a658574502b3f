/*
 * Static helpers used across the app. They cover null and empty checks, date parsing and
 * relative-time text, price and discount formatting, YouTube id and thumbnail handling, video
 * quality choice, intents that share or open other apps, permission requests, and the payment
 * sheet's price binding. Much shared state lives in one private SharedPreferences file reached
 * through getAppPreferences, usually with Appx.instance. Keys such as SELECTED_STUDYPASS,
 * PRICE_WITHOUT_GST, USER_QUALITY and CURRENT_REFERRAL_CREDITS are written by one helper and read
 * by another. Remote settings come from AppConfig; most flags count only the string "1" as on and
 * fall back to a fixed default while configuration is not loaded. Many later methods only forward
 * to an earlier one.
 */
package util;

import app.examo.util.UserSession;

import app.listeners.ReferralCheckedListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.TilesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.config.AppConfig;

import app.ui.o7_2;
import app.ui.r5_2;

import app.binding.PaymentsDialogBinding;

import billing.MarketingNotifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import timber.log.Timber;

/**
 * Holds no fields; every method is static and works directly on preferences, resources,
 * configuration or the views passed in.
 */
public final class AppUtils {

    /**
     * Only null and the zero-length string count as blank, so a string of spaces is not blank.
     * Most string guards in this class go through this check.
     */
    public static boolean isBlank(final String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmptyList(final List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(final Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Null or empty input is returned as it is; any other text gets the fixed " +05:30" offset
     * appended after a space.
     */
    public static String appendIstOffset(final String timestamp) {
        if (isBlank(timestamp)) {
            return timestamp;
        }
        return timestamp + " +05:30";
    }

    public static boolean isTabletScreen(Context context) {
        // The mask keeps only the screen-size bits. Values 3 and 4 are SCREENLAYOUT_SIZE_LARGE and
        // SCREENLAYOUT_SIZE_XLARGE, so both large and extra-large screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    public static boolean isYoutubeUrl(final String url) {
        // String.matches tests the whole string. The dot after the optional www is unescaped, so
        // any character may follow it. A slash and at least one more character after the host are
        // required.
        return !isBlank(url) && url.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
    }

    public static String getYoutubeHqThumbnailUrl(final String videoUrl) {
        // Accepts a full link or a bare id, because extractYoutubeId returns strings of 11
        // characters or fewer unchanged. A link it cannot read gives an empty string rather than a
        // partial URL.
        final String videoId = extractYoutubeId(videoUrl);
        return !isBlank(videoId) ? "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg" : "";
    }

    public static String getSelectedInstallments() {
        // Empty when nothing was saved. The value is logged at debug level on every call.
        final String installments = getAppPreferences(Appx.instance).getString("SELECTED_INSTALLMENTS", "");
        Timber.d(installments);
        return installments;
    }

    public static String getYoutubeMaxThumbnailUrl(final String videoUrl) {
        // Same as the hq variant but for the maxres image, which loadYoutubeThumbnail requests
        // first.
        final String videoId = extractYoutubeId(videoUrl);
        return !isBlank(videoId) ? "https://img.youtube.com/vi/" + videoId + "/maxresdefault.jpg" : "";
    }

    public static String getAppStringWithName(final int resId) {
        // The app's display name is passed as the single format argument, so the resource string
        // must take one argument.
        return Appx.instance.getResources().getString(resId, new Object[]{"StudyHub"});
    }

    public static String getAppString(final int resId) {
        return Appx.instance.getResources().getString(resId);
    }

    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // API 28 and above read the long version code; older releases read the int field. The
            // empty string below is returned only when the package manager cannot find this app's
            // own package.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void loadImageOrLogo(Context context, ImageView imageView, String url) {
        // With a URL, the logo is both the placeholder while loading and the image shown if
        // loading fails. Without one, the logo is loaded directly.
        if(!isBlank(url)) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(R.drawable.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static String getUserQuality() {
        final SharedPreferences sharedPreferences = getAppPreferences(Appx.instance);
        final String string = sharedPreferences.getString("USER_QUALITY", "");
        // Both paths return the stored text or an empty string, so callers treat blank as "no
        // preferred quality".
        if (!isBlank(string)) {
            return string;
        }
        return "";
    }

    /**
     * Builds a chain of Glide requests: the maxres image, then the hq image on error, then the
     * logo. The id is passed back into the URL helpers, which accept it as is because it has 11
     * characters or fewer. The catch only covers exceptions thrown while the request is built;
     * load failures go down the error chain.
     */
    public static void loadYoutubeThumbnail(Context context, ImageView imageView, String url) {
        String videoId = extractYoutubeId(url);
        if (!isBlank(videoId)) {
            try {
                Glide.with(context)
                    .load(getYoutubeMaxThumbnailUrl(videoId))
                    .error(Glide.with(context)
                            .load(getYoutubeHqThumbnailUrl(videoId))
                            .error(R.drawable.app_logo)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(imageView);
            }catch (Exception e){
                Glide.with(context)
                        .load(R.drawable.app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        } else {
            Glide.with(context)
                    .load(R.drawable.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Only the exact string "1" turns the limit on. A null model or an empty flag means off.
     */
    public static boolean isVideoLimitEnabled(ConfigurationModel model) {
        if (model != null) {
            if (!isBlank(model.getEnableCheckVideoLimits())) {
                return model.getEnableCheckVideoLimits().equals("1");
            }
        }
        return false;
    }


    /**
     * Turns the stored credits into a whole-number string by truncating, e.g. "150.75" becomes
     * "150". "0" and empty give "" so the caller can hide the figure. A non-numeric stored value
     * throws NumberFormatException.
     */
    public static String getReferralCreditsText(final SharedPreferences sharedPreferences) {
        String creditsString = sharedPreferences.getString("CURRENT_REFERRAL_CREDITS", "0");
        if (!isBlank(creditsString) && !creditsString.equals("0")) {
            final double credits = Double.parseDouble(creditsString);
            creditsString = String.valueOf((int) credits);
        } else {
            creditsString = "";
        }
        return creditsString;
    }

    public static boolean isDateInFuture(String date) {
        // Starts as true, so null or unparseable input counts as in the future. The pattern uses
        // the default locale.
        boolean isBefore = true;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z");
            Date passedDate = format.parse(date);
            isBefore = System.currentTimeMillis() < passedDate.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBefore;
    }


    /**
     * Joins the keys in the map's iteration order, each followed by a comma, e.g. keys a and b
     * give "a,b". The final substring cuts the trailing comma and needs at least one key.
     */
    public static String joinKeys(Map<String, String> map) {
        StringBuilder result = new StringBuilder();
        for (String key : map.keySet()) {
            result.append(key).append(",");
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * Starts from an all-false ordering and sets each tab flag in turn. Course switches come from
     * AppConfig's course section and count as on only when they are "1". While configuration is
     * not loaded, both live tabs default to shown and the other configured tabs default to hidden.
     */
    public static PurchasedTabOrderingClass buildPurchasedTabOrdering(String publicTest, String type, CourseModel model) {
        PurchasedTabOrderingClass pto = new PurchasedTabOrderingClass(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        pto.setVodAsFirst(false);
        pto.setRecordedAsFirst(false);
        pto.setRecordedAsFirstInFolder(false);
        pto.setLiveAndUpcoming(AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getLIVE_TAB_ENABLED()) : true);
        pto.setLiveAndUpcomingInFolder(AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getLIVE_TAB_ENABLED_IN_FOLDER()) : true);
        // The test tab shows for any non-empty publicTest other than "0".
        pto.setTest(!isBlank(publicTest) && (!publicTest.equals("0")));
        pto.setRecordedUpcoming(false);
        // This flag and the five below it each need three things: no selected study pass, a type
        // of "1", and the matching course flag set to "1".
        pto.setTelegram(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getTELEGRAM_TAB_IN_MY_COURSE()) : false)));
        pto.setAllDoubts(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT()) : false)));
        pto.setMyDoubts(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT()) : false)));
        pto.setTelegramInFolder(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getTELEGRAM_TAB_IN_FOLDER_COURSE()) : false)));
        pto.setAllDoubtsInFolder(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getALL_DOUBTS_IN_FOLDER_COURSE()) : false)));
        pto.setMyDoubtsInFolder(!hasSelectedStudyPass() && ("1".equals(type) && (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getMY_DOUBTS_IN_FOLDER_COURSE()) : false)));
        // Only type "0" can put the demo tab first, and then only when AppConfig enables it.
        pto.setDemoAsFirst("0".equals(type) && AppConfig.isDemoAsFirstEnabled());// demo videos as first tab
        pto.setFeed(AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getSHOW_FEED_IN_COURSE()) : false);
        pto.setOnlyUpcoming(false);
        pto.setLiveDoubts(false);
        // Reduces to "web flag is 1 AND the web tab URL is non-empty". Either test failing hides
        // the tab.
        pto.setWeb(!(AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getCOURSE_WEB_TAB()) : false) || isBlank(AppConfig.getWebTabUrl()) ? false : true);
        // Video doubts keeps the constructor's false unless the model carries a non-empty attached
        // flag; that flag is then compared with "1".
        if (model != null) {
            if (!isBlank(model.getIsDoubtsAttached())) pto.setVideoDoubts(model.getIsDoubtsAttached().equals("1"));
        }
        pto.setQuiz(AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getCourse().getQUIZ_IN_PURCHASED_COURSE()) : false);
        return pto;
    }

    /**
     * Underscores become spaces first. The first non-space character of each word is then
     * title-cased and the rest lower-cased, e.g. "MY_COURSE name" gives "My Course Name". Runs of
     * spaces are kept as they are. A null input throws.
     */
    public static String toTitleCase(String givenString) {
        StringBuilder result = new StringBuilder(givenString.replace("_", " "));
        final int length = result.length();
        boolean capitalizeNext = true;
        for (int i = 0; i < length; i++) {
            if (capitalizeNext) {
                if (!Character.isWhitespace(result.charAt(i))) {
                    result.setCharAt(i, Character.toTitleCase(result.charAt(i)));
                    capitalizeNext = false;
                }
            } else if (Character.isWhitespace(result.charAt(i)))
                capitalizeNext = true;
            else result.setCharAt(i, Character.toLowerCase(result.charAt(i)));
        }
        return result.toString();
    }

    /**
     * Formats with at most two decimals, rounding toward negative infinity, and parses the text
     * back, e.g. 12.349 gives 12.34 and -1.231 gives -1.24. The ROOT symbols keep the separator a
     * dot, so the parse works in any default locale.
     */
    public static double roundDownTwoDecimals(double value) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.FLOOR);
        return new Double(df.format(value));
    }

    /**
     * number1 is the original price and number2 the selling price. The result is (1 − 2) / 1 ×
     * 100, rounded half-up to two places, e.g. "500" and "400" give "20.00% off " with its
     * trailing space. A non-positive original gives an empty string, and non-numeric input throws.
     */
    public static String getDiscountPercentage(String number1, String number2) {
        float number_f1 = Float.parseFloat(number1);
        float number_f2 = Float.parseFloat(number2);
        String percentage = "";
        float diff = number_f1 - number_f2;
        if (number_f1 > 0) {
            percentage = Float.toString(diff / number_f1 * 100);
            BigDecimal bigDecimal = new BigDecimal(percentage).setScale(2, RoundingMode.HALF_UP);
            percentage = bigDecimal + "% off ";
        }
        return percentage;
    }


    /**
     * The full original text goes into the view's tag only on the first call, so later calls do
     * not replace it with already-cut text. The cut waits for a layout pass, when line ends are
     * known. The listener removes itself first so it runs once.
     */
    public static void addReadMore(final TextView textView, final int maxLines, final String expandText, final boolean viewMore) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // maxLines 0 keeps only the first line, cut so the label fits where that line
                // ends. For example, a line ending at index 40 with an 8-character label keeps
                // characters 0 to 32, then adds a space and the label.
                if (maxLines == 0) {
                    final int lineEndIndex = textView.getLayout().getLineEnd(0);
                    final String text = textView.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // The plain text is read back through Html.fromHtml and the label gets a
                    // clickable span. LinkMovementMethod is what lets that span receive taps.
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()),
                                    textView, expandText, viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
                    // With at least maxLines lines, the cut uses the end of the last allowed line,
                    // at index maxLines - 1, with the same arithmetic as above.
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                    String text = textView.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()),
                                    textView, expandText, viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    // line count is less than max line
                    int lineEndIndex = textView.getLayout().getLineEnd(
                            textView.getLayout().getLineCount() - 1);
                    // Text shorter than the limit is kept whole, and the label is appended after
                    // the last line's end. A negative maxLines also lands in this branch.
                    String text = textView.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()),
                                    textView, expandText, viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });
    }

    /**
     * Spans exactly the characters of the label's first occurrence in the plain text with a
     * ReadMoreSpan. If the body already contains the label earlier, that earlier occurrence gets
     * the span. Text without the label comes back unspanned.
     */
    public static SpannableStringBuilder applyReadMoreSpan(Spanned fromHtml, final TextView textView, final String expandLabel, boolean viewMore) {
        String fromHtmlString = fromHtml.toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder(fromHtml);
        if (!fromHtmlString.contains(expandLabel)) {
            return spannable;
        }

        spannable.setSpan(new ReadMoreSpan(viewMore, textView), fromHtmlString.indexOf(expandLabel), fromHtmlString.indexOf(expandLabel) + expandLabel.length(), 0);
        return spannable;
    }


    /**
     * Expects MM/dd/yyyy and returns the full month name in the default locale. A parse failure is
     * logged and gives an empty string.
     */
    public static String getMonthName(String dateString) {
        String monthName = "";
        DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date date = sdf.parse(dateString);
            DateFormat formatter = new SimpleDateFormat("MMMM");
            monthName = formatter.format(new Date(date.getTime()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }


    /**
     * Expects text starting yyyy-MM-dd and produces "dd Mon yyyy" from the first three letters of
     * the month name; for month 03 and day 07 it gives "07 Mar" and the year in an English locale.
     * Input longer than ten characters has its tail dropped. Null, malformed input, or a blank
     * month name makes a substring throw, and the catch returns an empty string.
     */
    public static String formatDateShort(String inputDate) {
        String formattedDate = "";
        try {
            if (inputDate.isEmpty()) {
                formattedDate = "";
            } else {
                if (inputDate.length() > 10) {
                    formattedDate =
                            getMonthName(inputDate.substring(5, 7) + "/" + inputDate.substring(8, 10) + "/" + inputDate.substring(0, 4)).substring(0, 3) + " " + inputDate.substring(0, 4);
                    formattedDate = inputDate.substring(8, 10) + " " + formattedDate;
                } else {
                    formattedDate = getMonthName(inputDate.substring(5, 7) + "/" + inputDate.substring(8) + "/" + inputDate.substring(0, 4)).substring(0, 3) + " " + inputDate.substring(0, 4);
                    formattedDate = inputDate.substring(8) + " " + formattedDate;
                }
            }
        } catch (Exception e) {
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Starts from the display metrics size, which can leave out system bars, then replaces it
     * through reflection with getRealSize. The empty catch keeps the first values if that call
     * fails.
     */
    public static double getScreenDiagonalInches(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        int mWidthPixels = dm.widthPixels;
        int mHeightPixels = dm.heightPixels;

        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            mWidthPixels = realSize.x;
            mHeightPixels = realSize.y;
        } catch (Exception ignored) {
        }

        DisplayMetrics dmForInch = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dmForInch);

        // calculate inches
        double x = Math.pow(mWidthPixels / dmForInch.xdpi, 2);
        double y = Math.pow(mHeightPixels / dmForInch.ydpi, 2);
        return Math.sqrt(x + y);
    }

    public static int getDrawableResourceId(Context context, String drawableName) {
        // Resolves the name among this package's drawables at run time. 0 means no such resource.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * Reads the ANDROID_ID value from the secure settings provider.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }

    /**
     * Counts a package as installed only if it has a launch intent, so an installed package
     * without a launcher activity reports false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    public static List<String> getPlaybackSpeeds() {
        // Nine labels in ascending speed, from 0.5x at index 0 to 4.0x at index 8. A new list is
        // built on every call.
        List<String> playbackSpeeds = new ArrayList<>();
        playbackSpeeds.add("0.5x Speed");
        playbackSpeeds.add("1.0x Speed");
        playbackSpeeds.add("1.25x Speed");
        playbackSpeeds.add("1.5x Speed");
        playbackSpeeds.add("1.75x Speed");
        playbackSpeeds.add("2.0x Speed");
        playbackSpeeds.add("2.5x Speed");
        playbackSpeeds.add("3.0x Speed");
        playbackSpeeds.add("4.0x Speed");
        return playbackSpeeds;
    }

    /**
     * True once the current time is strictly after the parsed instant. Null or unparseable input
     * also gives true, the opposite default from isDateInFuture.
     */
    public static boolean isDatePassed(String dateToCheck) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z");
            final Date myDate = sdf.parse(dateToCheck);
            final long now = System.currentTimeMillis();
            return !(now <= myDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss and reports only the largest non-zero unit of the time elapsed
     * since then. Unparseable input gives an empty string. A time in the future makes every part
     * zero or negative and so gives "Just Now".
     */
    public static String getTimeAgo(String time) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate;
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so the result depends
        // on the platform knowing this short id.
        formatter.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            startDate = formatter.parse(time);
        } catch (Exception e) {
            startDate = null;
            e.printStackTrace();
            return "";
        }
        //milliseconds
        long different = System.currentTimeMillis() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // Each unit is taken by division and the remainder is carried down. For example,
        // 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds, and is shown as "1 day
        // ago".
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        String dayString = "";
        if (elapsedDays > 0) {
            if (elapsedDays > 1) {
                dayString = elapsedDays + " days ago";
            } else {
                dayString = elapsedDays + " day ago";
            }
        } else {
            if (elapsedHours > 0) {
                if (elapsedHours > 1) {
                    dayString = elapsedHours + " hrs ago";
                } else {
                    dayString = elapsedHours + " hr ago";
                }
            } else {
                if (elapsedMinutes > 0) {
                    if (elapsedMinutes > 1) {
                        dayString = elapsedMinutes + " mins ago";
                    } else {
                        dayString = elapsedMinutes + " min ago";
                    }
                } else {
                    if (elapsedSeconds > 0) {
                        if (elapsedSeconds > 1) {
                            dayString = elapsedSeconds + " secs ago";
                        } else {
                            dayString = elapsedSeconds + " sec ago";
                        }
                    } else {
                        dayString = "Just Now";
                    }
                }
            }
        }

        return dayString;
    }


    public static boolean hasCameraPermission(final Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(final Activity activity) {
        // API 33 and above check READ_MEDIA_IMAGES; older releases check READ_EXTERNAL_STORAGE.
        // requestMediaPermission asks for the same permission on each level, so the check and the
        // request agree.
        return ContextCompat.checkSelfPermission(activity, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestMediaPermission(androidx.activity.result.ActivityResultLauncher<String> launcher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    /**
     * When nothing has focus, a new unattached View supplies the window token so the call still
     * has a view to read it from.
     */
    public static void hideKeyboard(final Activity activity) {
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Expects the first ten characters to be dd-MM-yyyy and the time to start at index 13, e.g.
     * "dd-MM-yyyy at hh:mm AM". Indexes 10 to 12 are dropped, and the space at index 13 becomes
     * the separator the pattern needs. Any malformed input counts as passed.
     */
    public static boolean isDateTimePassed(String dateToCheck) {
        try {
            final String dateOnly = dateToCheck.substring(0, 10).trim();
            final String timeOnly = dateToCheck.substring(13);

            final String dateAndTime = dateOnly + timeOnly;

            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            final Date myDate = sdf.parse(dateAndTime);
            final long now = System.currentTimeMillis();

            return !(now <= myDate.getTime());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Parses yyyy-MM-dd, reformats it as "EEE, MMM d, 'yy" in the default locale, and slices that
     * text back apart. The slicing assumes a three-letter month abbreviation, as in an English
     * locale.
     */
    public static String formatOrdinalDate(String dateStr) {
        String outPutDate = "";
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, ''yy");
            outPutDate = sdf.format(date);
        } catch (ParseException e) {
        }
        // parts[1] looks like " Mar 5": substring(4) gives the day, and substring(1, length - 2)
        // gives the month, which trimLeading then trims at both ends. parts[2] holds the
        // apostrophe and the two-digit year, which is prefixed with "20".
        String[] parts = outPutDate.split(",");
        String date_str = trimLeading(parts[1].substring(4));
        String month = trimLeading(parts[1].substring(1, parts[1].length() - 2));
        String year = trimLeading(parts[2].substring(2));
        StringBuilder builder = new StringBuilder();
        int date_int = Integer.parseInt(date_str);
        String suffix;
        // Days ending in 1, 2 or 3 get st, nd or rd, except 11, 12 and 13, which get th like every
        // other day; e.g. 22 gives "22nd", 12 gives "12th" and 3 gives "3rd".
        if (date_int % 10 == 1 && date_int % 100 != 11)
            suffix = date_int + "st";
        else if (date_int % 10 == 2 && date_int % 100 != 12)
            suffix = date_int + "nd";
        else if (date_int % 10 == 3 && date_int % 100 != 13)
            suffix = date_int + "rd";
        else
            suffix = date_int + "th";
        builder.append(suffix).append(" ").append(month).append(" 20").append(year);
        return builder.toString();
    }

    /**
     * Returns the text from its first non-whitespace character, and trim() then also drops
     * trailing whitespace. Empty or all-whitespace input gives an empty string.
     */
    public static String trimLeading(String input) {
        for (int i = 0; i < input.length(); i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                input = input.substring(i).trim();
                return input;
            }
        }
        return "";
    }

    /**
     * Encodes as JPEG at quality 100. Base64 DEFAULT wraps the output with line breaks every 76
     * characters.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Creates the folder on first use under the app-specific external files dir. The result of
     * mkdir is not checked, so the returned path may not exist.
     */
    public static String getAppDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "examo");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Names the file after the current epoch second, so two calls within one second get the same
     * path. rcd adds ".mp4"; otherwise the name has no extension.
     */
    public static String createVideoFilePath(boolean rcd, Context context) {
        final String directory = getAppDirectory(context);
        final String seconds = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        return directory + (rcd ? ("/".concat(seconds).concat(".mp4")) : "/".concat(seconds));
    }

    /**
     * Same naming as createVideoFilePath, with ".pdf" added when recd is true.
     */
    public static String createPdfFilePath(boolean recd, Context context) {
        final String directory = getAppDirectory(context);
        final String seconds = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        return directory + (recd ? ("/".concat(seconds).concat(".pdf")) : "/".concat(seconds));
    }


    /**
     * True only when the last visible row is exactly third from the end, e.g. row 17 of 20.
     * Because this is an equality, a jump straight to row 18 or 19 does not count. The layout
     * manager must be a LinearLayoutManager and an adapter must be set.
     */
    public static boolean isNearListEnd(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() == 0)
            return false;
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() != -1 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 3;
    }

    /**
     * Compares whole days of (parsed date − now) against 730. A date that cannot be parsed yields
     * 0 from parseTimeMillis.
     */
    public static boolean isOlderThanTwoYears(String subscribedDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long difference = parseTimeMillis(subscribedDate, sdf) - System.currentTimeMillis();
        long differenceInDays = TimeUnit.MILLISECONDS.toDays(difference);
        return differenceInDays >= 730;
    }

    /**
     * On when the basic config's billing flag is "1", or when the session's email or phone equals
     * one fixed value. Both getters must return non-null strings.
     */
    public static boolean isGooglePlayBillingEnabled(UserSession userSession) {
        return (AppConfig.isConfigurationLoaded() ? "1".equals(AppConfig.getConfiguration().getBasic().getGOOGLE_PLAY_BILLING()) : false)
                || userSession.getEmail().equals("reviewer@mail.example") || userSession.getPhone().equals("5550100000");
    }

    /**
     * Writes PRICE_WITHOUT_GST as well as returning a price. An empty or "-1" value clears the key
     * and the given amount is returned; any other value is stored and returned instead of the
     * amount. bindPriceDetails later reads this key to decide whether to show the GST tag.
     */
    public static String savePriceWithoutGst(String amount, String realPriceWithoutGst) {
        if (isBlank(realPriceWithoutGst) || realPriceWithoutGst.equals("-1")) {
            getAppPreferences(Appx.instance).edit().remove("PRICE_WITHOUT_GST").apply();
            return amount;
        }
        getAppPreferences(Appx.instance).edit().putString("PRICE_WITHOUT_GST", realPriceWithoutGst).apply();

        return realPriceWithoutGst;
    }

    /**
     * Returns epoch milliseconds, or 0 for any failure, including null input. Callers cannot tell
     * a real 0 from a failed parse.
     */
    public static long parseTimeMillis(final String time, final SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Reads the tile JSON stored under TILES_CONFIG. A missing key makes Gson return null, which
     * gives false. Only an active config (isActive 1) is searched, and the first tile whose type
     * is in the folder-course set returns true.
     */
    public static boolean hasFolderCourseTile(final SharedPreferences tilePreferences) {
        TilesModel tilesModel = new Gson().fromJson(tilePreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (tilesModel != null && tilesModel.isActive() == 1) {
            List<Tile> tileList = tilesModel.getTiles();
            Iterator<Tile> it = tileList.iterator();

            while (it.hasNext()) {
                Tile tile = (Tile) it.next();
                if (TileType.INSTANCE.getFOLDER_COURSES().contains(tile.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openEmailApp(Context context) {
        try {
            // A bare mailto: URI lets the system choose an email app. The catch turns the
            // exception thrown when none exists into a toast.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show();
        }

    }

    public static void openTelegram(String username, Context context) {
        String telegramPackageName = getAppString(R.string.telegram_package);
        boolean isInstalled = true;
        try {
            PackageManager pm = Appx.instance.getPackageManager();
            pm.getPackageInfo(telegramPackageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        String finalUrl;
        if (isInstalled) {
            StringTokenizer tokens = new StringTokenizer(username, "/");
            String temp = "";
            while (tokens.hasMoreTokens()) {
                temp = tokens.nextToken();
            }
            Timber.d("Telegram ID - %s", temp);
            if (!isBlank(temp)) {
                if (username.contains("joinchat") || temp.contains("+")) {
                    if (temp.contains("+")) {
                        finalUrl = "tg://join?invite=" + temp.substring(1);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                        context.startActivity(intent);
                        return;
                    }
                    finalUrl = "tg://join?invite=" + temp;
                } else finalUrl = "tg://resolve?domain=" + temp;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                context.startActivity(intent);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(username));
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context, getAppString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
    }


    /**
     * Picks the deep-link prefix from the installed version code of the package named in the call,
     * switching prefix at the fixed threshold below. An empty string means the package is not
     * installed.
     */
    public static String getFacebookUrlPrefix(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode < 3002850)
                return "fb://page/";

            return "fb://facewebmodal/f?href=";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Index of the nth occurrence of ch; the last index when ch occurs exactly nth - 1 times
    public static int indexOfNth(String str, char ch, int nth) {
        // nth 0 returns 0 without scanning.
        if (nth == 0) return 0;
        // Exactly nth - 1 matches returns the last index, e.g. "a/b" with '/' and nth 2 gives 2.
        if (countChar(str, ch) == nth - 1) return str.length() - 1;

        int position, offset;
        position = offset = 0;
        // offset always equals position, so the value returned is the index of the nth match, e.g.
        // "a/b/c" with '/' and nth 2 gives 3. Fewer than nth - 1 matches ends at -1.
        while (position < str.length()) {
            if (str.charAt(position) == ch) {
                nth--;
                if (nth == 0) {
                    return offset;
                }
            }
            offset++;
            position++;
        }
        return -1;
    }

    public static int countChar(String str, char ch) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    /**
     * Null when nothing is saved. saveStudyPass writes this key, and hasSelectedStudyPass reads it
     * the same way.
     */
    public static StudyPassDataModel getSelectedStudyPass() {
        return new Gson().fromJson(getAppPreferences(Appx.instance).getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
    }

    /**
     * Saves only when the course has both a linked course id and an API URL, so a course without
     * them leaves any earlier selection in place. The URL is made to end with '/', and the other
     * two constructor fields stay empty.
     */
    public static void saveStudyPass(Context context, CourseModel courseModel) {
        if (!isBlank(courseModel.getLinkedCourseId()) && !isBlank(courseModel.getApiUrl())) {
            StudyPassDataModel model = new StudyPassDataModel(courseModel.getLinkedCourseId(), "", "");
            model.setApiUrl(courseModel.getApiUrl());
            if (!model.getApiUrl().endsWith("/")) {
                model.setApiUrl(model.getApiUrl() + "/");
            }
            getAppPreferences(context).edit().putString("SELECTED_STUDYPASS", new Gson().toJson(model)).apply();
        }
    }

    /**
     * Any stored JSON that Gson turns into a non-null model counts as a selection.
     * buildPurchasedTabOrdering uses this to hide the telegram and doubts tabs.
     */
    public static boolean hasSelectedStudyPass() {
        return new Gson().fromJson(getAppPreferences(Appx.instance).getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class) != null;
    }


    /**
     * Stores the model as JSON for loadPurchaseNotification, and also adds a matching entry to
     * MarketingNotifier with the notifier's getTimestamp(0L) value.
     */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", new Gson().toJson(model)).apply();
        final MarketingNotifier notifier = new MarketingNotifier(context);
        notifier.addNotification(new MarketingNotification(model.getTitle(), model.getId(), model.getImage(), model.getType(), notifier.getTimestamp(0L), 0, false));
    }

    /**
     * Reads once. After reading, the stored value is replaced with an empty string, so the next
     * call gets the fallback model with empty fields and PurchaseType.None. An empty stored string
     * makes Gson return null, which also leads to the fallback.
     */
    public static PurchaseNotificationModel loadPurchaseNotification(Context context) {
        final Type t = new TypeToken<PurchaseNotificationModel>() {
        }.getType();
        final PurchaseNotificationModel model = new Gson().fromJson(getAppPreferences(context).getString("PURCHASE_NOTIFICATION_MODEL", ""), t);
        final PurchaseNotificationModel purchaseNotificationModel = model != null ? model : new PurchaseNotificationModel("", "", "", "", PurchaseType.None);
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", "").apply();
        return purchaseNotificationModel;
    }

    public static boolean hasStudyMaterial(CourseModel model) {
        // The id must be non-null and parse to a positive int, and a material object must be
        // present. A non-numeric id throws NumberFormatException.
        return model.getStudyMaterialID() != null && Integer.parseInt(model.getStudyMaterialID()) > 0 && model.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel model) {
        // Same rule as hasStudyMaterial, with an explicit empty check before parsing the book id.
        return model.getBookId() != null && !model.getBookId().isEmpty() && Integer.parseInt(model.getBookId()) > 0 && model.getBookModel() != null;
    }

    public static String getTotalPrice(CourseModel model) {
        // Adds two integer price strings, e.g. "499" and "100" give "599". A decimal price throws
        // NumberFormatException, and a missing book model throws NullPointerException.
        return String.valueOf(Integer.parseInt(model.getPrice()) + Integer.parseInt(model.getBookModel().getPrice()));
    }

    /**
     * Sorts in place with TimeComparator and the 12-hour "hh:mm aa" pattern, and returns the same
     * list. A failure is logged and the list is returned as it stands.
     */
    public static List sortByStartTime(List list) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
            Collections.sort(list, new TimeComparator(format));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Adds every add-on value to the course price, e.g. price "1000" with add-ons "200" and "300"
     * gives "1500". Keys are ignored, and an empty map gives the course price alone.
     */
    public static String getTotalPrice2(CourseModel model, Map<String, String> addons) {
        int total = 0;
        for (String value : addons.values()) {
            total += Integer.parseInt(value);
        }
        return String.valueOf(Integer.parseInt(model.getPrice()) + total);
    }

    /**
     * Prefixes the amount text as given, with no rounding.
     */
    public static String formatRupeeText(String amount) {
        return "₹ " + amount;
    }
    public static String formatRs(String amount) {
        return "Rs. " + amount + "/-";
    }

    public static String formatRupees(double amount) {
        // Always shows two decimals, with the default locale's decimal separator.
        return "₹ " + String.format("%.2f", amount);
    }

    /**
     * Drops the last two characters as the unit and parses the rest as a whole number. It then
     * scales by powers of 1024, matched case-insensitively, e.g. "15 MB" gives 15 × 1,048,576 =
     * 15,728,640. Any other unit leaves the number unscaled, and a decimal such as "1.5 GB"
     * throws.
     */
    public static long parseSizeToBytes(String size) {
        long value = Long.parseLong(size.substring(0, size.length() - 2).trim());
        Locale locale = Locale.ROOT;
        if (size.toLowerCase(locale).contains("kb")) {
            return value * 1024L;
        }
        if (size.toLowerCase(locale).contains("mb")) {
            return (long) (Math.pow(1024.0, 2.0) * value);
        }
        return size.toLowerCase(locale).contains("gb") ? (long) (Math.pow(1024.0, 3.0) * value) : value;
    }

    /**
     * Exact, case-sensitive match on a fixed set of display names. Any other name gives an empty
     * string.
     */
    public static String categoryToConstant(String category) {
        String value = "";
        switch (category) {
            case "Bhojpuri Dance":
                value = "BHOJPURI_DANCE";
                break;
            case "Haryanvi Dance":
                value = "HARYANVI_DANCE";
                break;
            case "Punjabi Dance":
                value = "PUNJABI_DANCE";
                break;
            case "Rajasthani Dance":
                value = "RAJASTHANI_DANCE";
                break;
            case "Lavni Dance":
                value = "LAVNI_DANCE";
                break;
            case "Dance For Kids":
                value = "DANCE_FOR_KIDS";
                break;
            case "Unique Method":
                value = "UNIQUE_METHOD";
                break;
        }
        return value;
    }

    /**
     * Fills the payment sheet and works out the amount and credits given to
     * ReferralCheckedListener. A kicker percent adds ceil(percent / 100 × amount), e.g. 18 on 999
     * adds 180 for a total of 1179. With no payment details the amount becomes 0.
     */
    public static void bindPriceDetails(PaymentsDialogBinding binding, PaymentDetailsModel paymentDetailsModel, String password, double amount) {

        binding.image.setVisibility(View.VISIBLE);
        binding.priceLayout.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
        binding.referral.setVisibility(View.GONE);
        // The sheet's "Use Credits" box starts unticked, so no credits are in use until it is ticked.
        getAppPreferences(binding.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        binding.title.setText(password);
        // Reads through Appx.instance, but this is the same private file the binding's context
        // opens, because both lookups use one file name.
        String saved_price_without_gst = getAppPreferences(Appx.instance).getString("PRICE_WITHOUT_GST", null);
        binding.gstTag.setVisibility(isBlank(saved_price_without_gst) ? View.GONE : View.VISIBLE);
        CoursePricingPlansModel selectedPricingPlan;
        selectedPricingPlan = new Gson().fromJson(getAppPreferences(binding.root.getContext()).getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        final String selectedPricingPlanId = getAppPreferences(binding.root.getContext()).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        double credits = Double.parseDouble(getAppPreferences(binding.root.getContext()).getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        ConfigurationModel configurationModel = new Gson().fromJson(getAppPreferences(binding.root.getContext()).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        // A pricing plan counts only when a real id (not "-1") was saved and it equals the id of
        // the saved plan model, so a saved model for another plan is ignored. In that case the
        // plan's price also replaces amount.
        if (!selectedPricingPlanId.equals("-1") && selectedPricingPlan != null && selectedPricingPlanId.equals(selectedPricingPlan.getId())) {
            amount = Double.parseDouble(selectedPricingPlan.getPrice());
            binding.price.setText(formatRupeeText(selectedPricingPlan.getPrice()));
        } else if (!isBlank(saved_price_without_gst)) {
            // Goes back through savePriceWithoutGst, which stores the same value again and returns
            // it. Only the displayed price changes; amount stays as passed.
            binding.price.setText(formatRupees(Double.parseDouble(savePriceWithoutGst(String.valueOf(amount), saved_price_without_gst))));
        } else {
            binding.price.setText(formatRupees(amount));
        }
        if (!(paymentDetailsModel == null)) {
            if (isBlank(paymentDetailsModel.getImage())) {
                Glide.with(binding.root.getContext()).load(R.drawable.sample_image_placeholder).into(binding.image);
            } else {
                binding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(binding.root.getContext()).load(paymentDetailsModel.getImage()).into(binding.image);
            }

            // The kicker is hidden for an empty value, "0", "0.00", or any value containing a
            // minus sign, so such values never reach parseDouble.
            if (isBlank(paymentDetailsModel.getKicker()) || paymentDetailsModel.getKicker().equals("0") || (paymentDetailsModel.getKicker().contains("-")) || paymentDetailsModel.getKicker().equals("0.00")) {
                binding.kickerLayout.setVisibility(View.GONE);
                binding.totalLayout.setVisibility(View.GONE);
            } else {
                Timber.d("Kicker - %s", paymentDetailsModel.getKicker());
                final double kicker = Math.ceil(Double.parseDouble(paymentDetailsModel.getKicker()) / 100.0 * amount);
                binding.kickerLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                binding.kicker.setText("+ " + formatRupees(kicker));
                amount = amount + kicker;
                binding.total.setText(formatRupees(amount));


            }
        } else {
            // Without payment details nothing is payable, so the listener is given 0.
            amount = 0.0;
        }

        // Credits are offered only when the stored configuration's refer-and-earn flag is "1".
        // Every other path clears the current credits and hides the box.
        if (!Objects.equals(credits, 0) && !(configurationModel == null) && !isBlank(configurationModel.getEnableReferEarn())) {
            if (configurationModel.getEnableReferEarn().equals("1")) {
                // Caps credits so at least 10 is left to pay, e.g. amount 100 with 95 credits
                // gives 90 credits. An amount of 10 or less makes the cap zero or negative, and
                // the box is hidden.
                if (amount - credits < 10) {
                    credits = amount - 10;
                }
                if (credits <= 0) {
                    getAppPreferences(binding.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    binding.referral.setVisibility(View.GONE);
                } else {
                    binding.referral.setVisibility(View.VISIBLE);
                    binding.referral.setText("Use Credits : ₹ " + credits);
                }
            } else {
                getAppPreferences(binding.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                binding.referral.setVisibility(View.GONE);
                credits = 0.0;
            }


        } else {
            getAppPreferences(binding.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            binding.referral.setVisibility(View.GONE);
            credits = 0.0;
        }

        // Receives the final credits and amount, so every branch above must settle both before
        // this line.
        binding.referral.setOnCheckedChangeListener(new ReferralCheckedListener(binding, credits, amount, paymentDetailsModel));
    }

    /**
     * Replaces the VM policy with an empty one before sharing. The logo is written once to a
     * fixed-name JPEG in the app directory and reused while that file exists. It is shared
     * together with the referral code as text.
     */
    public static void shareImage(Context context, String referCode) {
        if (isBlank(referCode)) return;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
        File file = new File(getAppDirectory(context), String.format("%s.jpg", "examo"));
        // If the file cannot be opened, the method returns without sharing. A flush or close
        // failure is only logged, and sharing goes ahead.
        if (!file.exists()) {
            OutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file);
                image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
                outStream.flush();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The authority is this package name plus ".provider", which must match the FileProvider
        // entry declared for it. imagePickerDialog uses the same authority.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Timber.d(uri.toString());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, referCode);
        share.setType("image/*");
        context.startActivity(Intent.createChooser(share, "Share with"));
    }

    public static String buildCourseShareText(String courseName) {
        // Joins two string resources around the quoted course name; the second is formatted with
        // the app's display name. A download line with a store link follows.
        return getAppString(R.string.course_get) + " \"" + courseName + "\" " + getAppStringWithName(R.string.course_get_from) + "\n  Download the " + "StudyHub" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.studyhub";
    }


    public static void saveVideoQualities(List<CustomQualityModel> qualityModels) {
        final SharedPreferences sharedPreferences = getAppPreferences(Appx.instance);
        // Replaces the whole stored list under VIDEO_QUALITIES with its JSON form. The two
        // converters below produce lists in the form it takes.
        sharedPreferences.edit().putString("VIDEO_QUALITIES", new Gson().toJson(qualityModels)).apply();
    }

    /**
     * Copies each quality's label and path into a new list, keeping their order.
     */
    public static List<CustomQualityModel> toCustomQualities(List<QualityModel> videoQualities) {
        final List<CustomQualityModel> custom = new ArrayList<>();
        for (QualityModel videoQuality : videoQualities) {
            custom.add(new CustomQualityModel(videoQuality.getQuality(), videoQuality.getPath()));
        }
        return custom;
    }

    public static List<CustomQualityModel> toCustomHlsQualities(List<HlsQualityModel> videoHlsQualities) {
        final List<CustomQualityModel> custom = new ArrayList<>();
        for (HlsQualityModel videoQuality : videoHlsQualities) {
            // HLS entries use their numeric resolution as the label, e.g. res 720 becomes "720".
            custom.add(new CustomQualityModel(String.valueOf(videoQuality.getRes()), videoQuality.getUrl()));
        }
        return custom;
    }

    /**
     * With a comma present, the text is split and compared exactly and case-sensitively, e.g.
     * "3,7,12" contains "7" but not "1". Without a comma, the whole string is compared ignoring
     * case. StringTokenizer skips empty pieces between consecutive commas.
     */
    public static boolean csvContains(String values, String value) {
        if (isBlank(values) || isBlank(value)) return false;

        if (values.contains(",")) {
            final List<String> puchasedUPhases = new ArrayList<>();
            final StringTokenizer tokens = new StringTokenizer(values, ",");
            while (tokens.hasMoreTokens()) {
                puchasedUPhases.add(tokens.nextToken());
            }
            return puchasedUPhases.contains(value);
        } else {
            return value.equalsIgnoreCase(values);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and above check the active network for one of the four listed transports, so a
        // network using only some other transport reports false. Older releases use the
        // NetworkInfo connected state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network n = connectivityManager.getActiveNetwork();
            if (n != null) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(n);
                // Connected through Wi-Fi, cellular, ethernet or Bluetooth
                return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            }
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * "-1" means no categories and gives false. Otherwise the ids are parsed, and the first
     * selected category whose numeric id is in the list gives true. A selected id that is not
     * numeric throws.
     */
    public static boolean hasMatchingCategory(String categories, List<AppCategoryDataModel> selectedCategories) {
        if (!categories.equals("-1")) {
            final List<Integer> categoryIds = parseIntList(categories);
            for (AppCategoryDataModel selectedCat : selectedCategories) {
                if (categoryIds.contains(Integer.parseInt(selectedCat.getId()))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Host part of the API base URL
    public static String getApiHost() {
        // Splitting on '/' gives "https:", an empty string, and then the host at index 2.
        return "https://api.learning.example/".split("/")[2];
    }

    public static InputFilter[] getChatInputFilters() {
        // The limit comes from the course configuration when it is loaded and non-empty, otherwise
        // 100. A non-numeric configured value throws NumberFormatException.
        final int chatLength = AppConfig.isConfigurationLoaded() && !isBlank(AppConfig.getConfiguration().getCourse().getCHAT_CHARACTER_LIMIT()) ? Integer.parseInt(AppConfig.getConfiguration().getCourse().getCHAT_CHARACTER_LIMIT()) : 100;
        // Holds only the length filter, so a field given this array loses any filters it had.
        return new InputFilter[] {
                new InputFilter.LengthFilter(chatLength),
        };
    }

    /**
     * Today shows the time as "h:mm aa", the previous calendar day shows "Yesterday", and anything
     * else shows a long date in the default locale; the same-year and other-year branches give the
     * same output. A null value throws while unboxing, and the catch returns an empty string.
     */
    public static String formatChatTime(Long t) {
        try {
            Calendar smsTime = Calendar.getInstance();
            smsTime.setTimeInMillis(t);
            Calendar now = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            if (isSameDay(now, smsTime)) {
                return android.text.format.DateFormat.format("h:mm aa", smsTime).toString();
            } else if (isSameDay(yesterday, smsTime)) {
                return "Yesterday";
            } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
                return DateFormat.getDateInstance(DateFormat.LONG).format(t);
            } else {
                return DateFormat.getDateInstance(DateFormat.LONG).format(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Compares year and day of year. All the calendars passed in are built in the default
        // zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static File createTempImageFile(Context context) throws IOException {
        // Uses the current milliseconds as the name prefix in the cache dir. createTempFile adds
        // its own unique part, so two names do not collide.
        return File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", context.getCacheDir());
    }

    public static long daysBetween(Date startDate, Date endDate) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        // Counts whole 24-hour periods, truncated toward zero, e.g. 47 hours gives 1 and -47 hours
        // gives -1. The divisor 86,400,000 fits in an int.
        return timeDiff / (1000 * 60 * 60 * 24);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        // Returns null for a null context, so callers that chain straight into getString or edit
        // rely on getting a non-null context. Every app-wide key in this class lives in this one
        // private file.
        if (context == null) return null;
        return context.getSharedPreferences("examo", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getTilesPreferences(Context context) {
        if (context == null) return null;
        // A separate file from getAppPreferences. It shares its name with the TILES_CONFIG key
        // that hasFolderCourseTile reads from it.
        return context.getSharedPreferences("TILES_CONFIG", Context.MODE_PRIVATE);
    }

    public static String extractYoutubeId(String videoUrl) {
        if (isBlank(videoUrl)) {
            return "";
        }

        // Text of 11 characters or fewer is taken to be an id already and returned as is. Longer
        // text must match one of the link forms in the pattern; group 1 then holds everything
        // after the prefix up to the next &, #, ? or newline. No match gives an empty string.
        if (videoUrl.length() > 11) {
            String pattern = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|(?:be-nocookie|be)\\.com\\/(?:watch|live\\/|[\\w]+\\?(?:feature=[\\w]+.[\\w]+\\&)?v=|v\\/|e\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)";
            try {
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(videoUrl);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            } catch (Exception e) {
                return "";
            }
        } else {
            return videoUrl;
        }

        return "";
    }

    public static void openUrl(final Context context, final String url) {
        // Nothing is caught here, so the ActivityNotFoundException thrown when no app handles the
        // URI reaches the caller.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static String normalizeSpacedWords(final String value) {
        // Splits on single whitespace characters, so consecutive spaces give empty pieces. The
        // pieces go through the r5_2.c filter and the b_2.d mapping before being joined again with
        // single spaces.
        return (String) Stream.of(value.trim().split("\\s")).filter(r5_2.c).map(com.amplifyframework.util.b_2.d).collect(Collectors.joining(" "));
    }

    public static int getColorResourceId(final Context context, final String name) {
        // Same lookup as getDrawableResourceId but among colors; 0 means not found.
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static SpinnerAdapter createSpinnerAdapter(final Context context, final List<String> items, final int textViewResId, final int dropDownViewResId) {
        // textViewResId is the layout for the closed spinner, and dropDownViewResId is the layout
        // for each row of the open list.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, textViewResId, items);
        arrayAdapter.setDropDownViewResource(dropDownViewResId);
        return arrayAdapter;
    }

    /**
     * With no saved quality, returns the last entry, or the one before it when the last has res 0.
     * With a saved quality, the first entry whose res appears in the saved text wins, e.g. saved
     * "720p" matches res 720; otherwise the same fallback applies. A last entry with res 0
     * requires at least two entries.
     */
    public static String pickHlsUrl(final List<HlsQualityModel> videoHlsQualities) {
        final String userQuality = getUserQuality();
        if (isBlank(userQuality)) {
            HlsQualityModel quality = videoHlsQualities.get(videoHlsQualities.size() - 1);
            if (quality.getRes() == 0)
                quality = videoHlsQualities.get(videoHlsQualities.size() - 2);

            return quality.getUrl();
        } else {
            for (HlsQualityModel q : videoHlsQualities)
                if (userQuality.contains(String.valueOf(q.getRes())))
                    return q.getUrl();
            HlsQualityModel quality = videoHlsQualities.get(videoHlsQualities.size() - 1);
            if (quality.getRes() == 0)
                quality = videoHlsQualities.get(videoHlsQualities.size() - 2);

            return quality.getUrl();
        }
    }

    public static MediaSource buildMediaSource(Context context, Uri uri) {
        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "StudyHub");
        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Builds a progressive source with default DRM and error policies and a loading check
        // interval of 1048576 bytes. The o7_2 factory is built from the default extractors and 12.
        final o7_2 progressiveExtractorFactory = new o7_2(extractorsFactory, 12);
        final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;
        return new ProgressiveMediaSource.Factory(dataSourceFactory, progressiveExtractorFactory, drmSessionManagerProvider, loadErrorHandlingPolicy, 1048576).createMediaSource(mediaItem);
    }

    /**
     * Same fallback as pickHlsUrl, but by label. A last entry whose label contains "audio", in any
     * case, is skipped for the one before it, and a saved quality matches an entry whose label
     * contains it.
     */
    public static QualityModel pickQualityModel(final List<QualityModel> videoQualities) {
        final String userQuality = getUserQuality();
        if (isBlank(userQuality)) {
            QualityModel quality = videoQualities.get(videoQualities.size() - 1);
            if (quality.getQuality().toLowerCase(Locale.ROOT).contains("audio"))
                quality = videoQualities.get(videoQualities.size() - 2);

            return quality;
        } else {
            for (QualityModel q : videoQualities)
                if (q.getQuality().contains(userQuality))
                    return q;
            QualityModel quality = videoQualities.get(videoQualities.size() - 1);
            if (quality.getQuality().toLowerCase(Locale.ROOT).contains("audio"))
                quality = videoQualities.get(videoQualities.size() - 2);

            return quality;
        }
    }

    /**
     * Accepts "-1" as empty, a JSON array such as "[1,2]" when both brackets appear, or plain
     * comma-separated ints such as "1,2". In the plain form, a space next to a number, as in "1,
     * 2", makes parseInt throw.
     */
    public static List<Integer> parseIntList(final String value) {
        if (value.equals("-1")) return new ArrayList<>();
        if (!(value.contains("[") && value.contains("]"))) {
            final List<Integer> list = new ArrayList<>();
            final StringTokenizer tokens = new StringTokenizer(value, ",");
            while (tokens.hasMoreTokens()) {
                list.add(Integer.parseInt(tokens.nextToken()));
            }
            return list;
        } else {
            final Type t = new TypeToken<List<Integer>>() {
            }.getType();
            return new Gson().fromJson(value, t);
        }
    }

    public static int getTabsTotalWidth(TabLayout tabLayout) {
        int totalWidth = 0;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            // Both specs of 0 mean UNSPECIFIED, so each child reports its natural width rather
            // than its laid-out width.
            child.measure(0, 0);
            totalWidth += child.getMeasuredWidth();
        }
        return totalWidth;
    }

    public static List<String> extractUrls(String text) {
        final List<String> urls = new ArrayList<>();
        final Matcher matcher = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL).matcher(text);
        while (matcher.find()) {
            urls.add(text.substring(matcher.start(1), matcher.end()));
        }
        return urls;
    }

    public static List<Tile> filterSupportedTiles(List<Tile> tiles) {
        final List<Tile> supported = new ArrayList<>();
        // Keeps tiles whose type is in TileType's full list, in their original order; unknown
        // types are dropped.
        for (Tile tile : tiles) {
            if (TileType.INSTANCE.getALL_TYPES().contains(tile.getType())) {
                supported.add(tile);
            }
        }
        return supported;
    }

    // Lower-case option letter for a 1-based position, e.g. 1 -> "a."
    public static String getOptionLabel(int position) {
        // A position outside 1 to 26 throws StringIndexOutOfBoundsException.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT).charAt(position - 1) + ".";
    }

    public static String collapseWhitespace(String value) {
        // Turns every run of whitespace, including tabs and newlines, into one space. Leading and
        // trailing runs become single spaces rather than being removed.
        return value.replaceAll("\\s+", " ");
    }


    public static int getVideoColumnCount() {
        // 3 when the configured fit-width flag is "1", otherwise 2, including while configuration
        // is not loaded. getFullScreenResizeMode returns this same value.
        final boolean fitWidthInVideos = AppConfig.isConfigurationLoaded() && "1".equals(AppConfig.getConfiguration().getCourse().getFIT_WIDTH_IN_VIDEOS());
        return fitWidthInVideos ? 3 : 2;
    }



    public static String truncateTo200(String variable) {
        // Counts UTF-16 units, so a surrogate pair can be split at the 200 boundary.
        return variable.length() >= 200 ? variable.substring(0, 200) : variable;
    }

    /**
     * From here on, most methods are alternate names that forward unchanged to a method above, so
     * behaviour changes belong in the target method.
     */
    public static boolean isNullOrEmpty(final String value) {
        return isBlank(value);
    }

    public static boolean isNullOrEmpty(final List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmpty(final String value) {
        return isBlank(value);
    }

    public static boolean isEmpty(final List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyText(final String value) {
        return isBlank(value);
    }

    public static boolean isNotEmpty(final String value) {
        return !isBlank(value);
    }

    public static boolean isListEmpty(final List<?> list) {
        return isEmptyList(list);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getAppPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getAppPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getAppPreferences(context);
    }

    public static String getResString(final int resId) {
        return getAppString(resId);
    }

    public static String getString(final int resId) {
        return getAppString(resId);
    }

    public static String getStringResource(final int resId) {
        return getAppString(resId);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    public static String discountPercentage(String mrp, String price) {
        return getDiscountPercentage(mrp, price);
    }

    public static String getDiscountLabel(String mrp, String price) {
        return getDiscountPercentage(mrp, price);
    }

    /** The text of an unsuccessful response's error body, or the message of the failure to read it. */
    public static String errorBodyText(retrofit2.Response<?> response) {
        try {
            // errorBody() can be null for a successful response. string() reads and closes the
            // body, so it can be read only once.
            return response.errorBody().string();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    public static String formatPrice(String amount) {
        return formatRupeeText(amount);
    }

    // The price shown is the one without GST when the course has one (see savePriceWithoutGst).
    public static String formatPrice(String amount, String priceWithoutGst) {
        // Passing through savePriceWithoutGst means formatting a price also writes or clears
        // PRICE_WITHOUT_GST, which bindPriceDetails reads later.
        return formatPrice(savePriceWithoutGst(amount, priceWithoutGst));
    }

    // A course priced "-10" that is not bought is free (as CourseAdapter6 and CourseDetailFragment3 mark it).
    public static boolean isFreeCourse(CourseModel model) {
        return "-10".equals(model.getPrice()) && "0".equals(model.getIsPaid());
    }

    // A course's price as a detail screen shows it: "Free" for a free course, bought or not.
    public static String formatCoursePrice(CourseModel model) {
        // "-10" is labelled free before any GST handling, so formatting a free course leaves the
        // stored key untouched.
        return "-10".equals(model.getPrice()) ? getAppString(R.string.free) : formatPrice(model.getPrice(), model.getPriceWithoutGst());
    }

    // Course price plus the price of its book.
    public static String getAmount(CourseModel model) {
        return getTotalPrice(model);
    }

    public static void bindPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel paymentDetailsModel, String title, double amount) {
        bindPriceDetails(binding, paymentDetailsModel, title, amount);
    }

    public static void setPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel paymentDetailsModel, String title, double amount) {
        bindPriceDetails(binding, paymentDetailsModel, title, amount);
    }

    /**
     * A sheet set straight from dialog_payments shows its item as a course's sheet does: picture,
     * title, price, and the referral credits box with its listener.
     */
    public static void setPaymentDetails(android.app.Dialog sheet, PaymentDetailsModel paymentDetailsModel, String title, double amount) {
        // Binds the parent of the view found by that id, so that view must sit directly inside the
        // sheet's dialog_payments root.
        bindPriceDetails(PaymentsDialogBinding.bind((View) sheet.findViewById(R.id.razorpay_layout).getParent()), paymentDetailsModel, title, amount);
    }

    /** The sheet's "apply coupon" shows when coupons are on; a tap swaps it for the coupon field. */
    public static void setCouponEntry(PaymentsDialogBinding binding, boolean discountEnabled) {
        binding.applyCoupon.setVisibility(discountEnabled ? View.VISIBLE : View.GONE);
        // The click only swaps visibility. The coupon is checked later by the submit listener from
        // setCouponSubmit.
        binding.applyCoupon.setOnClickListener(v -> {
            binding.applyCoupon.setVisibility(View.GONE);
            binding.couponLayout.setVisibility(View.VISIBLE);
        });
    }

    /** Submit checks the entered coupon for the item; an empty field is refused with a toast. */
    public static void setCouponSubmit(Context context, PaymentsDialogBinding binding, com.tornevo.core.viewmodel.PaymentViewModel paymentViewModel,
                                       app.callbacks.CouponListener listener, int itemType, String itemId) {
        // The code is trimmed before the empty check, so a field holding only spaces counts as
        // empty. The item type is sent as its decimal string, and the second request field is
        // empty.
        binding.submitCoupon.setOnClickListener(v -> {
            String code = binding.couponText.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(context, context.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            binding.loading.setVisibility(View.VISIBLE);
            paymentViewModel.discount(listener, new com.tornevo.core.model.DiscountRequestModel(code, "", String.valueOf(itemType), itemId));
        });
    }

    public static boolean isPlayBillingEnabled(UserSession userSession) {
        return isGooglePlayBillingEnabled(userSession);
    }

    // A purchase made under a selected study pass (stack) has its own purchase status.
    public static boolean isStackPurchase() {
        return hasSelectedStudyPass();
    }

    public static String formatDateTime(String time) {
        // Returns the relative "… ago" text from getTimeAgo, not a formatted date.
        return getTimeAgo(time);
    }

    public static double getScreenSizeInches(Activity activity) {
        return getScreenDiagonalInches(activity);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageOrLogo(context, imageView, url);
    }

    // The file link of a class is its YouTube link.
    public static void loadFileThumbnail(Context context, ImageView imageView, String fileLink) {
        loadYoutubeThumbnail(context, imageView, fileLink);
    }

    public static String thumbnailUrl(final String videoUrl) {
        return getYoutubeMaxThumbnailUrl(videoUrl);
    }

    // Not every video has a maxres image; hqdefault always exists.
    public static String fallbackThumbnailUrl(final String videoUrl) {
        return getYoutubeHqThumbnailUrl(videoUrl);
    }

    /**
     * Returns the hq image URL, the same as fallbackThumbnailUrl.
     */
    public static String getYoutubeThumbnail(final String videoUrl) {
        return getYoutubeHqThumbnailUrl(videoUrl);
    }

    public static String extractVideoId(final String videoUrl) {
        return extractYoutubeId(videoUrl);
    }

    public static String getYoutubeVideoId(final String videoUrl) {
        return extractYoutubeId(videoUrl);
    }

    public static List<Tile> filterKnownTiles(List<Tile> tiles) {
        return filterSupportedTiles(tiles);
    }

    public static boolean getHasFolderCourseTile(final SharedPreferences tilePreferences) {
        return hasFolderCourseTile(tilePreferences);
    }

    public static int measureTabLayoutWidth(TabLayout tabLayout) {
        return getTabsTotalWidth(tabLayout);
    }

    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        return isNearListEnd(recyclerView);
    }

    // Resize mode of the player in full screen: the same setting as getVideoColumnCount, whose 3
    // and 2 are AspectRatioFrameLayout's RESIZE_MODE_FILL and RESIZE_MODE_FIXED_HEIGHT.
    public static int getFullScreenResizeMode() {
        return getVideoColumnCount();
    }

    // Path of a new PDF download in the app directory.
    public static String resolveDownloadUser(boolean recd, Context context) {
        return createPdfFilePath(recd, context);
    }

    public static void requestPermission(ActivityResultLauncher<String> launcher) {
        requestMediaPermission(launcher);
    }

    public static void saveNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    // A null context means the fragment is not attached; fail here rather than at first use.
    public static void initialize(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public static void open(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * Same as openTelegram(String, Context), with the arguments in the other order.
     */
    public static void openTelegram(Context context, String username) {
        openTelegram(username, context);
    }

    /**
     * Also opens Telegram with the given link; nothing else is performed.
     */
    public static void performAction(String username, Context context) {
        openTelegram(username, context);
    }

    public static void sendEmail(Context context) {
        openEmailApp(context);
    }

    public static void shareText(Context context, String text) {
        // Unlike shareImage, this sets no NEW_TASK flag, so a context that is not an Activity
        // cannot start the chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, "Share with"));
    }

    // Shares the download text for the given title; the type names what is shared.
    public static void generateShareRequest(Context context, String title, String type) {
        Timber.d("Share %s: %s", type, title);
        shareText(context, buildCourseShareText(title));
    }

    /**
     * Asks where the image comes from. Each choice first asks for its permission through the
     * matching launcher; with the permission granted, the camera writes the photo to a new file in
     * the cache (takePicture) and the gallery opens a picker (pickImage).
     */
    public static void imagePickerDialog(final Activity activity, final ActivityResultLauncher<String> cameraPermission, final ActivityResultLauncher<Intent> pickImage, final ActivityResultLauncher<String> storagePermission, final ActivityResultLauncher<Uri> takePicture, final boolean cancelOnTouchOutside) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.select_image)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (d, which) -> {
                    // Index 0 is Camera and 1 is Gallery, matching the item array. Without its
                    // permission, each branch only starts the request and returns; nothing in this
                    // method repeats the choice after it is granted.
                    if (which == 0) {
                        if (!hasCameraPermission(activity)) {
                            cameraPermission.launch(Manifest.permission.CAMERA);
                            return;
                        }
                        try {
                            // The photo goes to a new temp file in the cache, exposed through the
                            // same ".provider" authority as shareImage. takePicture hands that URI
                            // to the camera.
                            final File photoFile = createTempImageFile(activity);
                            takePicture.launch(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", photoFile));
                        } catch (IOException e) {
                            Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!hasStoragePermission(activity)) {
                        requestMediaPermission(storagePermission);
                    } else {
                        // ACTION_PICK on external image media, with the type narrowed to images,
                        // opens a gallery picker through pickImage.
                        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        pickImage.launch(intent);
                    }
                })
                .create();
        // Applies the caller's choice for taps outside the dialog; the back key keeps its default
        // behaviour.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

}
