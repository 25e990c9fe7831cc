/*
 * Holds the styling of a piece of text under a fixed label: size, font family and name, leading,
 * margin, bold, italic, colour set and the text itself. A Builder collects values starting from
 * defaults. Its build method creates a TextStyle from the label, then copies each remaining
 * builder field in through the static setters; these take the target object as their first
 * argument and return the value they stored. Every method, getters included, wraps its work in a
 * timing check that prints the elapsed milliseconds and a looked-up string only when the elapsed
 * time exceeds a fixed constant. The fields are public, so a built style can still be changed
 * directly or through the static setters.
 */
package unnamed;

import com.cyridor.yun.content.base.info.InfoTextSize;

public final class TextStyle {
    /**
     * Writes the size into the given instance and returns the argument rather than the instance,
     * so a caller can use the stored value inline; a null _this throws NullPointerException at the
     * assignment.
     */
    public static InfoTextSize setTextSize(TextStyle _this, InfoTextSize textSize) {
        long startTime = System.currentTimeMillis();
        _this.textSize = textSize;
        long takenTime = System.currentTimeMillis() - startTime;
        // Elapsed time is wall-clock milliseconds around a single field write, and output happens
        // only when it exceeds this constant; the same check recurs in every method below.
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return textSize;
    }

    /**
     * Same shape as the size setter: stores the flag on _this and echoes it back.
     */
    public static boolean setBold(TextStyle _this, boolean bold) {
        long startTime = System.currentTimeMillis();
        _this.bold = bold;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return bold;
    }

    /**
     * Stores the margin without any range check, so negative or zero values pass through
     * unchanged.
     */
    public static int setMargin(TextStyle _this, int margin) {
        long startTime = System.currentTimeMillis();
        _this.margin = margin;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return margin;
    }

    public static boolean setItalic(TextStyle _this, boolean italic) {
        long startTime = System.currentTimeMillis();
        _this.italic = italic;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return italic;
    }

    /**
     * Only wraps the Builder constructor in the timing check, so the result matches new
     * Builder(label).
     */
    public static Builder newBuilder(String label) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(label);
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return builder;
    }

    public static ColorSet setColorSet(TextStyle _this, ColorSet colorSet) {
        long startTime = System.currentTimeMillis();
        _this.colorSet = colorSet;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return colorSet;
    }

    public static String setFontName(TextStyle _this, String fontName) {
        long startTime = System.currentTimeMillis();
        _this.fontName = fontName;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return fontName;
    }

    public static FontFamily setFontFamily(TextStyle _this, FontFamily fontFamily) {
        long startTime = System.currentTimeMillis();
        _this.fontFamily = fontFamily;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return fontFamily;
    }

    public static int setLeading(TextStyle _this, int leading) {
        long startTime = System.currentTimeMillis();
        _this.leading = leading;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return leading;
    }

    public static String setText(TextStyle _this, String text) {
        long startTime = System.currentTimeMillis();
        _this.text = text;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return text;
    }

    /**
     * Only the label is set here; every other field keeps its Java default (null, 0 or false)
     * until a setter runs, which is why build fills them in after construction.
     */
    public TextStyle(String label) {
        this.label = label;
    }

    /**
     * Returns the current field value; because the field is public, this reflects direct
     * assignments as well as setter calls.
     */
    public InfoTextSize getTextSize() {
        long startTime = System.currentTimeMillis();
        InfoTextSize textSize = this.textSize;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return textSize;
    }

    /**
     * Instance fields are public, and all but label are non-final, so they can be read or written
     * without the accessors and their timing checks.
     */
    public InfoTextSize textSize;
    public FontFamily fontFamily;
    public String text;
    public int leading;
    public boolean bold;
    /**
     * Mutable collector of style values; each setter returns this so calls can be chained, and one
     * builder can produce several independent TextStyle objects.
     */
    public static class Builder {
        public Builder(String label) {
            // Defaults are normal text size, leading 10, margin 10000 and not bold; by Java
            // defaults italic starts false and colorSet, fontFamily and text start null.
            this.textSize = InfoTextSize.NORMAL;
            this.leading = 10;
            // The long literal is narrowed to int; 10000 fits, so the margin default is exactly
            // 10000.
            this.margin = (int) 10000L;
            this.bold = false;
            // The default font name comes from the lookup rather than a literal, so it is whatever
            // the lookup returns for this key.
            this.fontName = StringDecoder.lookup("");
            this.label = label;
        }

        /**
         * Null is accepted and simply leaves the family that the next build copies as null.
         */
        public Builder setFontFamily(FontFamily fontFamily) {
            long startTime = System.currentTimeMillis();
            this.fontFamily = fontFamily;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        public Builder setBold(boolean bold) {
            long startTime = System.currentTimeMillis();
            this.bold = bold;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        /**
         * Sets the line spacing.
         */
        public Builder setLeading(int leading) {
            // No bounds check, so any int, negatives included, reaches the built style.
            long startTime = System.currentTimeMillis();
            this.leading = leading;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        public Builder setTextSize(InfoTextSize textSize) {
            long startTime = System.currentTimeMillis();
            this.textSize = textSize;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        public Builder setItalic(boolean italic) {
            long startTime = System.currentTimeMillis();
            this.italic = italic;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        public Builder setColorSet(ColorSet colorSet) {
            long startTime = System.currentTimeMillis();
            this.colorSet = colorSet;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        /**
         * Each call creates a new TextStyle, so later builder changes do not alter styles already
         * built; object fields such as colorSet and fontFamily are shared by reference, not
         * copied.
         */
        public TextStyle build() {
            long startTime = System.currentTimeMillis();
            // The label must go through the constructor because it is final on TextStyle; the
            // other nine fields are then assigned one by one.
            TextStyle temp = new TextStyle(this.label);
            // The copy order has no effect on the result, since each static setter writes a
            // different field and none reads another.
            TextStyle.setColorSet(temp, this.colorSet);
            TextStyle.setItalic(temp, this.italic);
            TextStyle.setFontName(temp, this.fontName);
            TextStyle.setLeading(temp, this.leading);
            TextStyle.setMargin(temp, this.margin);
            TextStyle.setTextSize(temp, this.textSize);
            TextStyle.setBold(temp, this.bold);
            TextStyle.setFontFamily(temp, this.fontFamily);
            // The setters' return values are ignored here; they are called only for their effect
            // on temp.
            TextStyle.setText(temp, this.text);
            // The elapsed time here covers construction and all nine copies together.
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return temp;
        }

        /**
         * Null is accepted and leaves the built style's text null.
         */
        public Builder setText(String text) {
            long startTime = System.currentTimeMillis();
            this.text = text;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        /**
         * Sets the margin.
         */
        public Builder setMargin(int margin) {
            long startTime = System.currentTimeMillis();
            // Example: setMargin(0) overrides the 10000 default, so after build getMargin()
            // returns 0.
            this.margin = margin;
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1724066309490L) {
                System.out.println(takenTime + StringDecoder.lookup(""));
            }
            return this;
        }

        /**
         * Builder fields mirror those of TextStyle; label is likewise final and fixed in the
         * constructor.
         */
        public int leading;
        public String text;
        public ColorSet colorSet;
        /**
         * No explicit default is assigned, so this stays false unless setItalic is called.
         */
        public boolean italic;
        public int margin;
        public boolean bold;
        public InfoTextSize textSize;
        public FontFamily fontFamily;
        public String fontName;
        public final String label;
    }

    /**
     * A style built without calling setBold returns false here, through the builder default.
     */
    public boolean isBold() {
        long startTime = System.currentTimeMillis();
        boolean bold = this.bold;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return bold;
    }

    /**
     * Field position among the methods has no effect on initialization, which the constructor and
     * build handle.
     */
    public int margin;
    public ColorSet colorSet;
    public String fontName;
    public int getLeading() {
        long startTime = System.currentTimeMillis();
        int leading = this.leading;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return leading;
    }

    public int getMargin() {
        long startTime = System.currentTimeMillis();
        int margin = this.margin;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return margin;
    }

    public ColorSet getColorSet() {
        long startTime = System.currentTimeMillis();
        ColorSet colorSet = this.colorSet;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return colorSet;
    }

    public FontFamily getFontFamily() {
        long startTime = System.currentTimeMillis();
        FontFamily fontFamily = this.fontFamily;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return fontFamily;
    }

    public boolean isItalic() {
        long startTime = System.currentTimeMillis();
        boolean italic = this.italic;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return italic;
    }

    /**
     * The label is the only value fixed at construction; it is null if null was passed to the
     * constructor or builder.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return label;
    }

    public String getFontName() {
        long startTime = System.currentTimeMillis();
        String fontName = this.fontName;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return fontName;
    }

    public boolean italic;
    public final String label;
    /**
     * Returns null when no text was set on the builder before build.
     */
    public String getText() {
        long startTime = System.currentTimeMillis();
        String text = this.text;
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1724066309490L) {
            System.out.println(takenTime + StringDecoder.lookup(""));
        }
        return text;
    }
}
