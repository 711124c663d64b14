/*
 * Gates use of the app behind a registration code tied to a short device id, with an expiry date
 * kept in private shared preferences. show requests a permission, then shows an expired notice and
 * stops if the stored expiry has passed, stops silently if a stored value equals an expected
 * constant, and otherwise opens the form built by showRegister. Listener classes handle the form's
 * buttons, and setConfig writes to the same preferences file. hexEncode and hexDecode store a day
 * count as hex of 23 times it, and digest helpers cut hex digests to six characters for the device
 * id and fingerprint.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import decoder.StringDecoder;

import app.browser.R;
import app.browser.AppConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

public class RegisterDialog {

    /**
     * Uses the tips and secret from AppConfig.
     */
    public static void show(Activity activity) {
        show(activity, AppConfig.replaceflag_REGMACHINE_TIPS, AppConfig.replaceflag_REGMACHINE_SECRET);
    }

    public static void show(Activity activity, String registerTips, String secret) {

        // Above API 21, asks for two permissions when the first is not granted; the request is
        // asynchronous, so the code below runs without waiting.
        if (Build.VERSION.SDK_INT > 21) {

            String permission = StringDecoder.decode("");
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{StringDecoder.decode(""),
                                permission},
                        1);
            }
        }

        SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode(""),
                Activity.MODE_PRIVATE);
        String expireDateKey = StringDecoder.decode("");
        // An empty stored expiry skips the check; otherwise the stored text is parsed as a date.
        if (!(sharedPreferences.getString(expireDateKey, "").equals(
                ""))) {
            Date d = new Date(sharedPreferences.getString(expireDateKey, ""));
            Date today = new Date();
            // An expiry at or before now shows a non-cancelable notice whose button goes to
            // ExpiredDialogClickListener, and this call shows nothing more.
            if (d.compareTo(today) <= 0) {
                AlertDialog d1 = new AlertDialog.Builder(activity).create();
                d1.setMessage(StringDecoder.decode(""));
                d1.setTitle(activity.getString(R.string.expired_title));
                d1.setCancelable(false);
                d1.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.confirm), new ExpiredDialogClickListener(activity, registerTips, secret));
                d1.show();

                return;
            }
        }

        // A match here skips registration entirely.
        if (sharedPreferences.getString(StringDecoder.decode(""), "").equals(
                StringDecoder.decode(""))) {
            return;
        }

        showRegister(activity, registerTips, secret);

    }

    static void showRegister(Activity activity, String registerTips, String secret) {

        LinearLayout view = new LinearLayout(activity);
        // When the secret contains a marker string, m hides the device id label and field and is
        // passed to the confirm listener.
        boolean m = secret.contains(StringDecoder.decode(""));
        TextView tips = new TextView(activity);
        tips.setText(registerTips + System.lineSeparator());
        view.addView(tips);

        TextView tipsname = new TextView(activity);
        tipsname.setText(StringDecoder.decode(""));
        if (!m) {
            view.addView(tipsname);
        }

        //机器码
        EditText et1 = new EditText(activity);
        et1.setText(RegisterDialog.getUniqueId(activity));
        et1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // No input type, so the id cannot be typed over; taps go to UniqueIdClickListener.
        et1.setInputType(InputType.TYPE_NULL);
        et1.setOnClickListener(new UniqueIdClickListener(activity, et1));
        if (!m) {
            view.addView(et1);//机器码

        }
        TextView tips2 = new TextView(activity);
        tips2.setText(StringDecoder.decode(""));
        view.addView(tips2);

        EditText et2 = new EditText(activity);

        et2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        view.addView(et2);//注册验证码输入框
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(10, 10, 10, 10);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(StringDecoder.decode(""));
        dialog.setView(view);


        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.confirm), new RegisterConfirmListener(et2, m, activity, secret, et1));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new RegisterCancelListener(activity));

        // Back presses and outside touches can't close it; key events also go to
        // DialogKeyListener.
        dialog.setCancelable(false);

        dialog.setOnKeyListener(new DialogKeyListener());

        dialog.show();
    }

    /**
     * commit writes synchronously, so the value is saved before the call returns.
     */
    static void setConfig(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(""),
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();

    }

    /**
     * E.g. 30 gives 23 * 30 = 690, which is 2b2.
     */
    public static String hexEncode(int k) {
        //hex(23k)
        return Integer.toHexString(23 * k);
    }

    /**
     * Reverses hexEncode: returns the quotient only for a multiple of 23, so 2b2 gives 30 and 2b3
     * gives -1; bad hex or values past int range also give -1.
     */
    public static int hexDecode(String s) {
        //hex(23k)
        int k = -1;
        try {
            int parsed = Integer.parseInt(s, 16);
            if (parsed % 23 == 0) {
                return parsed / 23;
            }
        } catch (NumberFormatException e) {
        }

        return k;
    }

    /**
     * Adds the decoded day count to a fixed base date; an invalid code adds -1 days.
     */
    public static Date getFinalDate(String regdate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(StringDecoder.decode("")));
        calendar.add(Calendar.DAY_OF_YEAR, hexDecode(regdate));

        return calendar.getTime();
    }

    /**
     * First six hex characters of the digest of the code followed by ua; null if the algorithm is
     * unavailable.
     */
    public static String getFingerPrint(String regcode, String ua) {
        try {
            return getMD5Hex(regcode + ua).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMD5Hex(String s) throws NoSuchAlgorithmException {
        // 创建具有指定算法名称的信息摘要
        MessageDigest md = MessageDigest.getInstance("");
        // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
        md.update(s.getBytes());
        // 将得到的字节数组变成字符串返回
        byte[] mdbytes = md.digest();
        return RegisterDialog.convertByteToHex(mdbytes);
    }

    /**
     * Adding 0x100 forces three hex digits and dropping the first keeps two with a leading zero,
     * e.g. 0x0a gives 10a, then 0a.
     */
    private static String convertByteToHex(byte[] byteArray) {
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < byteArray.length; j++) {
            builder.append(Integer.toString((byteArray[j] & 0xFF) + 0x100, 16)
                    .substring(1));
        }
        return builder.toString();
    }

    /**
     * Joins a secure-settings value with Build.SERIAL and keeps six hex characters of its digest;
     * if the digest fails, the whole unhashed string is returned.
     */
    public static String getUniqueId(Context mContext) {
        String sysSerialNumber = Settings.Secure.getString(mContext.getContentResolver(),
                StringDecoder.decode(""));
        String szDevIDShort = sysSerialNumber + Build.SERIAL;
        try {
            szDevIDShort = toMD5(szDevIDShort).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return szDevIDShort;
    }

    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());

        StringBuilder sb = new StringBuilder();
        //循环每个字符 将计算结果转化为正整数;
        for (int i = 0; i < digest.length; i++) {
            int digestInt = digest[i] & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            //转化结果如果是个位数会省略0,因此判断并补0
            if (hexString.length() < 2) {
                sb.append(0);
            }
            //将循环结果添加到缓冲区
            sb.append(hexString);
        }
        //返回整个结果
        return sb.toString();
    }
}
