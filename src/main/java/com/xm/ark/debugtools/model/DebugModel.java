/*
 * Holds a titled group of debug entries with a creation tag, a random display color and an
 * optional Runnable. Both constructors are private, so only the two newDebugModel factories create
 * one. Each factory registers the new model with the DebugModelRegistry for the given context
 * before returning it, and callers then chain appendItem to fill the list.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DebugModelRegistry;
import unnamed.StringDecoder;
import unnamed.TextUtils2;

public class DebugModel implements Serializable {

    public String showTitle;
    /**
     * Kept in insertion order; appendItem adds without checking for duplicates or null.
     */
    private List<DebugModelItem> debugModelItems = new ArrayList<>();
    /**
     * Taken from System.nanoTime() when the model is built.
     */
    private long debugModelTag;
    private Runnable runnable;
    public int color;

    private DebugModel(String showTitle) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
    }

    /**
     * Draws three values in 0..255 with nextInt(256) and writes each as uppercase hex, e.g. 200
     * becomes C8 and 10 becomes A; Color.parseColor throws IllegalArgumentException if the result
     * is not a format it accepts.
     */
    private String getRandomColor() {
        Random random = new Random();
        String sb2 = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String sb3 = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String sb4 = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Only single-character hex values such as A or 0 are passed to padLeft; two-character
        // ones are used as they are.
        sb2 = sb2.length() == 1 ? TextUtils2.padLeft("", new StringBuilder(), sb2) : sb2;
        sb3 = sb3.length() == 1 ? TextUtils2.padLeft("", new StringBuilder(), sb3) : sb3;
        sb4 = sb4.length() == 1 ? TextUtils2.padLeft("", new StringBuilder(), sb4) : sb4;
        String g = (StringDecoder.decode("") + sb2 + sb3 + sb4); // R G B
        // If the assembled string matches the decoded value ignoring case, a fresh color is drawn
        // by recursion instead of returning it.
        if (StringDecoder.decode("").equalsIgnoreCase(g)) {
            String randomColor = getRandomColor();
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
            return randomColor;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return g;
    }

    public static DebugModel newDebugModel(Context context, String showTitle) {
        DebugModel debugModel = new DebugModel(showTitle);
        // Registration happens before the model is returned and before any items are appended, so
        // the registry sees the model while its list is still empty.
        DebugModelRegistry.getInstance(context).register(debugModel);
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
        return debugModel;
    }

    public static DebugModel newDebugModel(Context context, String showTitle, Runnable runnable) {
        DebugModel debugModel = new DebugModel(showTitle, runnable);
        DebugModelRegistry.getInstance(context).register(debugModel);
if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
       Runnable debug = () -> System.out.println("i am a java");
       debug.run();
}
        return debugModel;
    }

    private DebugModel(String showTitle, Runnable runnable) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }

    /**
     * @param debugModelItem 要追加的条目
     * @return this
     */
    public DebugModel appendItem(DebugModelItem debugModelItem) {
        // Returns this so calls can be chained after newDebugModel.
        debugModelItems.add(debugModelItem);
for(int i=0;i<10;i++){}
        return this;
    }

    /**
     * @return debugModel 内容
     */
    public List<DebugModelItem> getDebugModelItems() {
        // The backing list itself is returned, not a copy, so changes made through it alter this
        // model.
        List<DebugModelItem> list = debugModelItems;
      if (android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
        System.out.println("code to eat roast chicken");
    }
      return list;
    }

    public long getDebugModelTag() {
        long j = debugModelTag;
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
        return j;
    }

    /**
     * @return 获取Runnable
     */
    public Runnable getRunnable() {
        Runnable runnable = this.runnable;
  if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
       Runnable debug = () -> System.out.println("i am a java");
       debug.run();
}
        return runnable;
    }
}
