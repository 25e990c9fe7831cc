package com.google.common.collect;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import com.google.common.annotations.GwtCompatible;
import com.meituan.android.walle.SignatureNotFoundException;
import com.xm.ark.adcore.ad.loader.AdLoader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.json.JSONArray;
import unnamed.StatusBarReflection;
import unnamed.StringDecoder;
import unnamed.RunnableQueue;
import unnamed.SystemProperties;
import unnamed.ElementWrappers;

@GwtCompatible(emulated = true)
public final class Iterators {

  public static RunnableQueue<Runnable> backgroundTask;
  public static boolean isNullOrEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }

  public static List<String> toStringList(JSONArray array) {
    List<String> list = new ArrayList<>();
    if (array != null && array.length() > 0) {
      for (int i = 0; i < array.length(); i++) {
        String item = array.optString(i);
        if (!TextUtils.isEmpty(item)) {
          list.add(item);
        }
      }
    }
    if (1 == 1 && Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
      System.out.println("code to eat roast chicken");
    }
    return list;
  }

  private static final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 1024;
  private static final int SYSTEM_UI_FLAG_LAYOUT_STABLE = 256;
  private static final int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 8192;
  public static void setStatusBarTheme(Activity activity, boolean light) {
    if (activity == null) {
      return;
    }
    Window window = activity.getWindow();
    if (window == null){
      return;
    }
    int sdk = Build.VERSION.SDK_INT;
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    if (light) {
      int flag = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.getDecorView().setSystemUiVisibility(flag);
    } else {
      int flag = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | SYSTEM_UI_FLAG_LAYOUT_STABLE;
      window.getDecorView().setSystemUiVisibility(flag);
      final String MIUI_V5 = "ro.miui.ui.version.code";
      final String MIUI_V6 = "ro.miui.ui.version.name";
      final String MIUI_KEY_STORAGE = "ro.miui.internal.storage";
      // 1: other, 2: EMUI, 3: MIUI, 5: Flyme, 6: vivo
      int rom = 1;
      if (sdk > 25) {
        if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_V5, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_V6, ""))
            || !TextUtils.isEmpty(SystemProperties.getSystemProperty(MIUI_KEY_STORAGE, ""))) {
          rom = 3;
        } else {
          final String EMUI_V = "ro.build.hw_emui_api_level";
          final String EMUI = "ro.build.version.emui";
          final String EMUI_V2 = "ro.confg.hw_systemversion";
          if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI_V, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI, ""))
              || !TextUtils.isEmpty(SystemProperties.getSystemProperty(EMUI_V2, ""))) {
            rom = 2;
          } else {
            final String FLYME_V = "ro.build.display.id";
            final String FLYME_V_2 = "ro.build.display.id";
            final String FLYME_KEY = "Flyme";
            final String FLYME_ICON = "persist.sys.use.flyme.icon";
            final String FLYME_SETUP = "ro.meizu.setupwizard.flyme";
            final String FLYME_PUBLISH = "ro.flyme.published";
            if ((!TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_V, "")) && SystemProperties.getSystemProperty(FLYME_V_2, "").contains(FLYME_KEY))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_ICON, ""))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_SETUP, ""))
                || !TextUtils.isEmpty(SystemProperties.getSystemProperty(FLYME_PUBLISH, ""))) {
                rom = 5;
            } else {
              final String VIVO_V = "ro.vivo.os.version";
              final String VIVO_KEY = "ro.vivo.os.name";
              final String VIVO_KEY_2 = "ro.vivo.market.name";
              if (!TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_V, "")) || !TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_KEY, ""))
                  || !TextUtils.isEmpty(SystemProperties.getSystemProperty(VIVO_KEY_2, ""))) {
                rom = 6;
              }
            }
          }
        }
      } else {
        FileInputStream inputStream = null;
        Properties prop = null;
        try {
          inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
          prop = new Properties();
          prop.load(inputStream);
          if (prop.getProperty("ro.build.hw_emui_api_level") != null
              || prop.getProperty("ro.build.version.emui") != null
              || prop.getProperty("ro.confg.hw_systemversion") != null) {
            rom = 2;
          } else if ((prop.getProperty("ro.build.display.id") != null && prop.getProperty("ro.build.display.id").contains("Flyme"))
                || prop.getProperty("persist.sys.use.flyme.icon") != null
                || prop.getProperty("ro.meizu.setupwizard.flyme") != null
                || prop.getProperty("ro.flyme.published") != null) {
            rom = 5;
          } else if (prop.getProperty("ro.miui.ui.version.code") != null
                || prop.getProperty("ro.miui.ui.version.name") != null
                || prop.getProperty("ro.miui.internal.storage") != null) {
            rom = 3;
          } else if (prop.getProperty("ro.vivo.os.version") != null
                || prop.getProperty("ro.vivo.os.name") != null) {
            rom = 6;
          } else if (prop.getProperty("ro.vivo.market.name") != null) {
            rom = 6;
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          try {
            if (inputStream != null) {
              inputStream.close();
            }
            if (prop != null) {
              prop.clear();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      if (rom == 5) {
        Method method = StatusBarReflection.miuiMethod;
        if (method != null) {
          try {
            method.invoke(activity, true);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          }
        } else {
          Window win = activity.getWindow();
          if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            try {
              Field darkFlag = winParams.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
              darkFlag.setAccessible(true);
              int bit = darkFlag.getInt(winParams);
              Field meizuFlags = winParams.getClass().getDeclaredField("meizuFlags");
              meizuFlags.setAccessible(true);
              int val = meizuFlags.getInt(winParams);
              int newVal = val | bit;
              if (val != newVal) {
                meizuFlags.setInt(winParams, newVal);
              }
            } catch (NoSuchFieldException e) {
              e.printStackTrace();
            } catch (IllegalAccessException e) {
              e.printStackTrace();
            } catch (IllegalArgumentException e) {
              e.printStackTrace();
            } catch (Throwable throwable) {
              throwable.printStackTrace();
            }
          } else {
            View decor = win.getDecorView();
            if (decor != null) {
              int val = decor.getSystemUiVisibility();
              int newVal = val | StatusBarReflection.darkStatusBarFlag;
              if (val != newVal) {
                decor.setSystemUiVisibility(newVal);
              }
              WindowManager.LayoutParams winParams = win.getAttributes();
              if (StatusBarReflection.systemUiFlagField != null) {
                try {
                  if (StatusBarReflection.systemUiFlagField.getInt(winParams) != 0) {
                    StatusBarReflection.systemUiFlagField.set(winParams, 0);
                    win.setAttributes(winParams);
                  }
                } catch (IllegalAccessException e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
      }
    }
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }

  public static void copyToClipboard(Context context, String url) {
    ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
    ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), url);
    if (cmb != null) {
      cmb.setPrimaryClip(clip);
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public static Object unwrapElement(ElementWrappers.Wrapper wrapper) {
    return wrapper == null ? null : wrapper.getElement();
  }

  public static AdLoader pickHigherEcpm(AdLoader oldLoader, AdLoader newLoader) {
    if (newLoader == null) {
      if (Math.floorDiv(12,10) < 0) {
        System.out.println("no, I am going to eat launch");
        //一般这个都是不走的....
      }
      return oldLoader;
    } else if (oldLoader == null) {
      if (1 == 1 && Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
        System.out.println("code to eat roast chicken");
      }
      return newLoader;
    } else {
      if (oldLoader.getEcpm() >= newLoader.getEcpm()) {
        if (Math.floorDiv(12,10) < 0) {
          System.out.println("no, I am going to eat launch");
          //一般这个都是不走的....
        }
        return oldLoader;
      }
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return newLoader;
    }
  }


  public static String readChannelId(File file) {
    byte[] id = null;
    FileChannel fileChannel = null;
    Map<Integer, ByteBuffer> apkSigningBlockMap = null;
    RandomAccessFile ra = null;
    try {
      ra = new RandomAccessFile(file, "r");
      fileChannel = ra.getChannel();
      apkSigningBlockMap = findApkSigningBlockEntries((ByteBuffer) findApkSigningBlock(fileChannel).first);
    } catch (IOException e) {

    } catch (SignatureNotFoundException e) {

    } finally {
      try {
        if (fileChannel != null) {
          fileChannel.close();
        }
      } catch (IOException e) {

      }
      try {
        if (ra != null) {
          ra.close();
        }
      } catch (IOException e) {
      }
    }
    // value stored under ID 0x71777777 in the signing block
    if (apkSigningBlockMap != null) {
      ByteBuffer byteBuffer = apkSigningBlockMap.get(1903654775);
      if (byteBuffer != null) {
        byte[] copyBytes = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        int offset = arrayOffset + byteBuffer.position();
        int limit = arrayOffset + byteBuffer.limit();
        id = Arrays.copyOfRange(copyBytes, offset, limit);
      }
    }
    if (id != null) {
      try {
        return new String(id, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

}
