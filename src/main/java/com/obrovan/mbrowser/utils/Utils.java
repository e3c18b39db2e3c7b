/*
 * Static helpers for the browser: mail and home-screen shortcut intents, an info dialog, unit and
 * color math, URL trimming for display, cache cleanup, image sampling, file-extension guessing,
 * MD5 hashing, clickable agreement text and a device identifier. Most methods stand alone. getUUID
 * is the one with shared state: it keeps a raw identifier in user preferences, mirrors it to a
 * hidden file on external storage through storeUUIDtoExtra, hashes it with genMD5 and caches the
 * hash in sUUID for the rest of the process. trimCache relies on deleteDir for its recursive
 * delete.
 */
package com.obrovan.mbrowser.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.obrovan.mbrowser.GlobalProp;
import com.obrovan.mbrowser.R;
import com.obrovan.mbrowser.WebActivity;
import com.obrovan.mbrowser.database.HistoryEntry;
import com.obrovan.mbrowser.di.Injector;
import com.obrovan.mbrowser.dialog.BrowserDialog;
import com.obrovan.mbrowser.extensions.ActivityExtensions;

import org.jetbrains.annotations.NotNull;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class Utils {

    /**
     * Private constructor so the class is used only through its static members.
     */
    private Utils() {}

    /**
     * Caches the MD5-hashed identifier returned by getUUID; it stays null until the first call
     * finishes, and later calls return it without touching preferences or storage.
     */
    private static String sUUID;

    /**
     * mail 地址
     */
    public static Intent newEmailIntent(String receiver, String subject,
                                        String message, String cc) {
        // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that handle mail;
        // receiver and cc go in as one-element arrays because the mail extras take string arrays.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null cc still adds the extra, but with a null value instead of an array.
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * dialog
     */
    public static void createInformativeDialog(Activity activity, int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BDAlertDialog);
        builder.setTitle(title);
        builder
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(activity.getResources().getString(R.string.action_ok),
                        (dialog, id) -> {
                        });
        AlertDialog alert = builder.create();
        alert.show();
        BrowserDialog.setDialogSize(activity, alert);
    }

    /**
     * dp --> px
     */
    public static int dpToPx(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input; at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) ((value * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }


    public static String getDisplayDomainName(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        boolean isHttps = URLUtil.isHttpsUrl(url);
        int indexSlash = url.indexOf('/', 8); // 8 = "https://" length
        if (indexSlash != -1) {
            url = url.substring(0, indexSlash);
        }

        String domain = null;
        try {
            URI uri = new URI(url);
            domain = uri.getHost();
        } catch (URISyntaxException e) {
            Log.e(TAG, "Unable to parse URI", e);
        }

        if (domain == null || domain.isEmpty()) {
            // When the URI cannot be parsed or has no host, the caller gets the truncated URL
            // itself.
            return url;
        }

        if (isHttps) {
            return "https://" + domain;
        }

        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    /**
     * 清除缓存
     */
    public static void trimCache(Context context) {
        // Deletes the whole cache directory, the directory itself included; any exception is
        // swallowed, so a partial delete is silent.
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Depth-first: children are deleted before their parent, and the walk stops at the first child
     * that fails, returning false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file or an emptied directory this is the actual delete; a null argument
        // returns false.
        return dir != null && dir.delete();
    }

    /**
     * 计算color
     */
    public static boolean isColorTooDark(int color) {
        // 各分量按权重分别取整后求灰度
        int gray = ((int) ((color >> 16 & 0xFF) * 0.3f) & 0xFF)
                + ((int) ((color >> 8 & 0xFF) * 0.59) & 0xFF)
                + ((int) ((color & 0xFF) * 0.11) & 0xFF) & 0xFF;
        // Each channel is weighted and truncated separately; white gives 76 + 150 + 28 = 254,
        // packed as 0xFEFEFE.
        int grayColor = (gray << 16) + (gray << 8) + gray;

        // Because all three bytes hold the same gray, this compare is the same as gray < 0x72
        // (114), so white (254) is not dark and black (0) is.
        return grayColor < 0x727272;
    }

    /**
     * 生成图片文件
     */
    public static File createImageFile() throws IOException {
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + date + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile puts random digits between the prefix and ".jpg", so two calls in the
        // same second still get different names in the public Pictures folder.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * close closeable
     */
    public static void close(Closeable closeable) {
        // Null is a no-op, and a failing close is only logged, so callers never see an
        // IOException.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e(TAG, "Unable to close closeable", e);
        }
    }

    /**
     * 创建 ShortCut
     */
    public static void createShortcut(Activity activity, HistoryEntry data, Bitmap icon) {
        final Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
        shortcutIntent.setData(Uri.parse(data.getUrl()));

        final String title;
        if (TextUtils.isEmpty(data.getTitle())) {
            title = activity.getString(R.string.untitled);
        } else {
            title = data.getTitle();
        }

        // Below Android O the legacy install-shortcut broadcast is sent; from O on the
        // ShortcutManager pin request is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            final Intent addToScreen = new Intent();
            addToScreen.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addToScreen.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            addToScreen.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
            addToScreen.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

            activity.sendBroadcast(addToScreen);
            ActivityExtensions.snackbar(activity, R.string.message_added_to_homescreen);
        } else {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // The id comes from the URL's hashCode, so pinning the same URL again reuses the
                // same shortcut id.
                ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(activity,
                        "browser-shortcut-" + data.getUrl().hashCode())
                        .setIntent(shortcutIntent)
                        .setIcon(Icon.createWithBitmap(icon))
                        .setShortLabel(title)
                        .build();

                // With a null callback there is no confirmation; the snackbar shows once the
                // request is made, not once the user accepts.
                shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                ActivityExtensions.snackbar(activity, R.string.message_added_to_homescreen);
            } else {
                ActivityExtensions.snackbar(activity, R.string.shortcut_message_failed_to_add);
            }
        }
    }

    /**
     * 按比例压缩图片
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: a 4000x3000 image for a 1000x750 target gives halves 2000 and 1500; the loop
        // goes 1 -> 2 -> 4, stopping when 1500/8 < 750, so 4 is returned and decoding yields
        // 1000x750. The result is always a power of two.
        if (height > reqHeight || width > reqWidth) {
            // 实际宽高的一半
            int heightRatio = height / 2;
            int widthRatio = width / 2;
            while ((heightRatio / inSampleSize) >= reqHeight
                    && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    public static String guessFileExtension(String downloadUrl) {
        String extension = null;
        // Everything after the last dot is returned, including any slashes or query text that
        // follow it; no dot or a trailing dot gives null ("a.tar.gz" -> "gz").
        int dotIndex = downloadUrl.lastIndexOf('.') + 1;
        if (dotIndex > 0 && downloadUrl.length() > dotIndex) {
            extension = downloadUrl.substring(dotIndex);
        }
        return extension;
    }

    /**
     * MD5 加密
     */
    public static String genMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII input.
            digest = md.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (digest == null) {
            return "";
        }
        // 转换为16进制字符串
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns a negative byte into 0..255; single-digit values get a
            // leading zero, so the result is always 32 lowercase hex characters.
            String hex = Integer.toHexString(0xff & b);
            //每个字节用16进制表示，如果不足两位，前面补个0
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * 获取UUID
     */
    public static String getUUID() {
        // 应用程序存储的唯一标示
        if (sUUID != null) {
            return sUUID;
        }

        // 唯一标识的key
        String mobileKey = genMD5("kongneng_mobile_uuid");
        if (mobileKey == null) {//转换失败的
            mobileKey = "kongneng_mobile_uuid";
        }

        // uuid 保存文件文路径
        String extraUUIDPath = Environment.getExternalStorageDirectory().getPath() + "/Android/." + mobileKey;

        // 获取保存的 UUID
        String uuid = Injector.getInjector(GlobalProp.INSTANCE.getContext()).provideUserPreferences().getUuid();
        // A stored value wins and is mirrored to the file, which restores the file if it was
        // deleted.
        if (!uuid.trim().isEmpty()) {
            storeUUIDtoExtra(uuid, extraUUIDPath);
        } else {
            uuid = null;
            // The file is read only when external storage is mounted and write permission is
            // granted; otherwise uuid stays null and a new one is generated below.
            int hasStoragePermission = ActivityCompat.checkSelfPermission(GlobalProp.INSTANCE.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 获取外部存储卡是否存在
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && (hasStoragePermission == PackageManager.PERMISSION_GRANTED)) {
                // 如果uuid本地保存为空，读取文件
                String fileReadData = FileUtils.readFileContent(new File(extraUUIDPath));
                // 读取到的数据为空
                if (fileReadData == null || fileReadData.trim().isEmpty()) {
                    uuid = null;
                } else { // 保存到应用私有文件
                    // Trimming drops the newline that storeUUIDtoExtra appends, and the value read
                    // back is copied into preferences so later launches skip the file.
                    uuid = fileReadData.trim();
                    Injector.getInjector(GlobalProp.INSTANCE.getContext()).provideUserPreferences().setUuid(uuid);
                }
            }
        }
        // 若 uuid 为空
        if (TextUtils.isEmpty(uuid)) {
            // A new random UUID is saved to both preferences and the file, so both places hold the
            // same raw value.
            uuid = UUID.randomUUID().toString();
            // 保存到本地应用的 SharePreferences
            Injector.getInjector(GlobalProp.INSTANCE.getContext()).provideUserPreferences().setUuid(uuid);
            storeUUIDtoExtra(uuid, extraUUIDPath);
        }

        if (!TextUtils.isEmpty(uuid)) {
            // Only the MD5 of the raw UUID leaves this method and goes into sUUID; preferences and
            // the file keep the unhashed value.
            uuid = genMD5(uuid);
        }
        sUUID = uuid;

        return uuid;
    }


    /**
     * 专门KEY 保存
     */
    private static void storeUUIDtoExtra(String uuid, String extraUUIDPath) {
        // 存储权限
        int hasStoragePermission = ActivityCompat.checkSelfPermission(GlobalProp.INSTANCE.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 在sd卡上额外存储一份
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && (hasStoragePermission == PackageManager.PERMISSION_GRANTED)) {
            File uuidFile = new File(extraUUIDPath);
            String fileReadData = FileUtils.readFileContent(uuidFile);

            // The file is rewritten only when it is empty or its trimmed content differs, by
            // deleting it, recreating it and appending the UUID as one line.
            if (TextUtils.isEmpty(fileReadData) || !fileReadData.trim().equals(uuid)) {
                if (uuidFile.exists()) {
                    uuidFile.delete();
                }
                FileUtils.createFile(uuidFile);
                FileUtils.appendFileNewLine(uuidFile, uuid);
            }
        }
    }

    /**
     * 用户协议和隐私权政策的可点击文本
     */
    public static SpannableString privacyStr(final Context context, boolean isAgreed) {
        String content = "";
        if (isAgreed) {
            content = "我已阅读并同意《用户协议》和《隐私权政策》";
        } else {
            content = "欢迎使用本软件，在你使用的时，需要连接网络，产生的流量费用请咨询当地运营商。在使用本软件前，" +
                    "请认真阅读《用户协议》和《隐私权政策》。您需要同意并接受全部条款后再开始我们的服务";
        }
        // Both literals contain each marker, so neither index is -1 and the span ranges are always
        // valid.
        final int user = content.indexOf("《用户协议》");
        final int privacy = content.indexOf("《隐私权政策》");
        SpannableString msp = new SpannableString(content);
        // The color span and the clickable span share the same range, so each marker is shown in
        // blue and is tappable.
        msp.setSpan(new ForegroundColorSpan(Color.BLUE), user, user + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.BLUE), privacy, privacy + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                // Starts the in-app WebActivity with the page URL and title; the given context is
                // used to start it.
                Intent mainIntent = WebActivity.Companion.invoke(context, "http://docs.example/user_protocol.html", "用户协议");
                context.startActivity(mainIntent);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                // Hides the default link underline, leaving only the blue color.
                ds.setUnderlineText(false);
            }
        }, user, user + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                Intent mainIntent = WebActivity.Companion.invoke(context, "http://docs.example/conceal.html", "隐私权政策");
                context.startActivity(mainIntent);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacy, privacy + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return msp;
    }


    /**
     * 两个颜色渐变
     */
    @ColorInt
    public static int mixTwoColors(@ColorInt int colorStart, @ColorInt int colorEnd, @FloatRange(from = 0, to = 1) float value) {
        // value weights colorStart: 1 returns colorStart, 0 returns colorEnd; with black as start
        // and white as end, 0.25 gives 255 * 0.75 = 191.25 -> 191 per channel.
        final float inverseRatio = 1f - value;
        int r = (int) ((colorStart >> 16 & 0xFF) * value + (colorEnd >> 16 & 0xFF) * inverseRatio) & 0xFF;
        int g = (int) ((colorStart >> 8 & 0xFF) * value + (colorEnd >> 8 & 0xFF) * inverseRatio) & 0xFF;
        int b = (int) ((colorStart & 0xFF) * value + (colorEnd & 0xFF) * inverseRatio) & 0xFF;
        // The input alphas are ignored; the result is always fully opaque.
        return Color.argb(255, r, g, b);
    }

    /**
     * Log tag for the parse and close failures above.
     */
    private static final String TAG = "Utils";
}
