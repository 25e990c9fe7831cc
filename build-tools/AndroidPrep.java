// Android resource + AAR preparation for a Maven build without Gradle or the Android SDK.
// Run by exec-maven-plugin at generate-sources as:  java build-tools/AndroidPrep.java <basedir> <appPackage>
// (Java 11+ single-file source launch: no compilation step, no dependency besides the JDK and Debian's aapt).
//
// Inputs (written earlier in the same build by maven-dependency-plugin):
//   target/aar/main/*.aar      AARs of scope compile/runtime  -> classes to target/classes, res to aapt
//   target/aar/test/*.aar      test-only AARs                 -> classes to target/test-classes
//   target/android-fw/resources.arsc (+AndroidManifest.xml)   framework resources for aapt -I
//   src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
// Outputs:
//   target/classes/**                 contents of every AAR's classes.jar and libs/*.jar
//   target/aar/unpacked/<aar>/        unpacked AARs; their res/ rewritten so aapt v1 accepts it
//   target/generated-sources/r/       R.java of the app (aapt), R.java of each library package (from its R.txt),
//                                     <app>.databinding.*Binding.java (view binding, from src/main/res/layout)
//   target/resources.ap_              compiled resources + binary manifest, for Robolectric (android_resource_apk)
//   target/staged-src/                src/main/java less the files named in build-tools/kept-out.txt (the staged build)
//   R.java of each own package that the staged code takes R from, with the app's own resources and ids
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything runs from main in one pass; each helper reads the static base and target paths, so
 * main must set them before any other method is called.
 */
public class AndroidPrep {
    /**
     * Set once by main from the first argument; staged(), stageSources, ownSymbols, writeOwnR and
     * generateViewBindings resolve their paths against these.
     */
    static Path base, target;
    /**
     * Read from the system property fwApi, default 34. sanitizeRes deletes any res folder whose
     * -vN suffix is above it: with the default, values-v35 is deleted and values-v34 is kept.
     */
    static final int FW_API = Integer.getInteger("fwApi", 34);   // API level of the resources.arsc given to aapt -I

    /**
     * The order matters: sources are staged first because writeOwnR and generateViewBindings scan
     * the staged tree, AARs are unpacked before their res is gathered, and aapt must finish before
     * its R.txt is read.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String appPkg = args[1];
        target = base.resolve("target");
        long t0 = System.currentTimeMillis();
        stageSources();
        Path unpacked = target.resolve("aar/unpacked");
        // Cleared so that folders of AARs dropped from the build do not survive; unzip overwrites
        // entries but never removes files.
        deleteTree(unpacked);
        // list returns names in sorted order, so unpacking, and the order in which classes
        // overwrite each other in target/classes, is the same on every run.
        List<Path> mainAars = list(target.resolve("aar/main"), ".aar");
        List<Path> testAars = list(target.resolve("aar/test"), ".aar");
        List<Path> libDirs = new ArrayList<>();
        // Only main AARs keep their unpacked folder for resources; the folders of test AARs go no
        // further than their classes.
        for (Path aar : mainAars) libDirs.add(unpackAar(aar, unpacked, target.resolve("classes")));
        for (Path aar : testAars) unpackAar(aar, unpacked, target.resolve("test-classes"));

        // library res dirs (sanitized for aapt v1) and packages
        List<Path> resDirs = new ArrayList<>();
        // A TreeMap so library R classes are written in package order; two AARs with the same
        // manifest package add both R.txt files to one list and end up in one R.
        Map<String, List<Path>> rTxtByPkg = new TreeMap<>();
        Path mergedAssets = target.resolve("aar/assets");
        // Rebuilt on every run: library assets are copied in orderLibraries order with
        // replacement, so a later library overwrites a file of the same name.
        deleteTree(mergedAssets);
        for (Path d : orderLibraries(libDirs)) {
            Path res = d.resolve("res");
            // With the suffix "" list matches every entry, so an empty res folder is neither
            // sanitized nor passed to aapt.
            if (Files.isDirectory(res) && !list(res, "").isEmpty()) {
                sanitizeRes(res);
                resDirs.add(res);
            }
            Path rtxt = d.resolve("R.txt");
            // An empty R.txt is skipped. A library without a manifest package, or whose package is
            // the app's own, gets no R here, because aapt already writes the app package's R.
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
                if (pkg != null && !pkg.equals(appPkg)) rTxtByPkg.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
            if (Files.isDirectory(d.resolve("assets"))) copyTree(d.resolve("assets"), mergedAssets);
        }
        // The app's assets are copied last, so any file that a library also ships is replaced by
        // the app's copy.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), mergedAssets);

        // aapt v1: app R.java + R.txt + resources.ap_
        Path gen = target.resolve("generated-sources/r");
        // Cleared so no R.java or binding class from an earlier run stays in the source root once
        // its package or layout is gone.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("aar/symbols");
        Files.createDirectories(symbols);
        // The aapt executable comes from the system property aapt, or else from the PATH. The
        // app's src/main/res is the first -S, ahead of every library folder; --auto-add-overlay
        // lets the later folders add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", target.resolve("android-fw").toString(),
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
        // Written before aapt starts, so the exact command can be run by hand when it fails; the
        // exception below points to this file.
        Files.writeString(target.resolve("aar/aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's messages to the build output. Any non-zero exit stops the build
        // before an R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed; command in target/aar/aapt-command.txt");

        // R classes of the library packages, with the app's final ids (like AGP's non-namespaced R)
        Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
        // Each library's R takes its names from that library's R.txt and its values from the app's
        // symbols, because only this single aapt run assigns the final ids.
        for (Map.Entry<String, List<Path>> e : rTxtByPkg.entrySet()) writeLibraryR(gen, e.getKey(), e.getValue(), appSymbols);

        // R classes of the own packages that the staged code reads R from
        writeOwnR(gen, appPkg, appSymbols, rTxtByPkg.keySet());

        // view binding classes
        generateViewBindings(gen, appPkg);
        System.out.printf("[AndroidPrep] %d main AARs (%d with res, %d R packages), %d test AARs, %d ms%n",
                mainAars.size(), resDirs.size(), rTxtByPkg.size(), testAars.size(), System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- the staged build
    static Path staged() { return target.resolve("staged-src"); }

    /** Copies src/main/java into target/staged-src, less each file that build-tools/kept-out.txt names (one path a line,
     *  relative to src/main/java; a line ending in '/' names a whole folder; '#' starts a comment). */
    static void stageSources() throws IOException {
        // kept-out.txt must exist: readAllLines throws when it is missing, even if nothing is to
        // be kept out.
        Path src = base.resolve("src/main/java");
        Set<String> files = new HashSet<>();
        List<String> dirs = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build-tools/kept-out.txt"))) {
            // Everything from '#' on is dropped before trimming, so "ui/Old.java  # legacy"
            // becomes "ui/Old.java" and a line holding only a comment becomes empty.
            String l = line.replaceFirst("#.*", "").trim();
            // Folder entries match as path prefixes, so "a/b/" keeps out both a/b/X.java and
            // a/b/c/Y.java. Empty lines are ignored.
            if (l.endsWith("/")) dirs.add(l); else if (!l.isEmpty()) files.add(l);
        }
        deleteTree(staged());
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes, so the entries in kept-out.txt also match the
                // relative paths produced on Windows.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (files.contains(rel) || dirs.stream().anyMatch(rel::startsWith)) continue;
                Path out = staged().resolve(rel);
                Files.createDirectories(out.getParent());
                // A plain copy without replace options works because staged-src was deleted just
                // above.
                Files.copy(f, out);
            }
        }
    }

    /**
     * With MULTILINE, ^ matches at the start of any line; callers take only the first match as the
     * file's package.
     */
    static final Pattern PACKAGE = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
    /**
     * The group is the package before .R. The character class after R rejects names such as
     * "import a.b.Rx", while "import a.b.R.id;" still yields a.b.
     */
    static final Pattern R_IMPORT = Pattern.compile("^import\\s+([\\w.]+)\\.R(?:[;.$\\s])", Pattern.MULTILINE);
    /**
     * The lookbehind rejects an R preceded by a word character or a dot, so "x.R.id." and
     * "MyR.id." do not count; only a bare R.type. use does.
     */
    static final Pattern R_USE = Pattern.compile("(?<![\\w.])R\\.(?:id|layout|string|drawable|mipmap|color|dimen|style|raw|anim|array|xml|attr|styleable|font|bool|integer)\\.");

    /** The app's own resources (those under src/main/res) as "type name" keys of R.txt. */
    static Set<String> ownSymbols() throws IOException {
        // Keys have the same "type name" form as readSymbols, so writeOwnR can check R.txt entries
        // against this set directly.
        Set<String> own = new HashSet<>();
        Path res = base.resolve("src/main/res");
        // With no src/main/res the set stays empty, and writeOwnR then writes R classes that have
        // no nested classes.
        if (!Files.isDirectory(res)) return own;
        // The groups are the tag, the attributes before name, the name itself, and the attributes
        // after it; the <item> branch searches the two attribute groups for a type.
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|array|bool|integer|attr|declare-styleable|item|plurals|drawable)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern idDef = Pattern.compile("@\\+id/([\\w.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The folder name loses everything from its first hyphen: "drawable-hdpi" gives
                // "drawable" and "values-night" gives "values".
                String dir = f.getParent().getFileName().toString().replaceFirst("-.*", ""), name = f.getFileName().toString();
                // Files that are not XML, such as PNGs, get empty text; only their file name
                // counts.
                String text = name.endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    // XML comments are removed first, so commented-out declarations do not become
                    // symbols.
                    Matcher m = value.matcher(text.replaceAll("(?s)<!--.*?-->", ""));
                    while (m.find()) {
                        // Dots become underscores as in R field names: "Theme.App" gives the key
                        // "style Theme_App".
                        String tag = m.group(1), n = m.group(3).replace('.', '_');
                        // An <item> takes its type from its type attribute; an <item> without one
                        // is skipped.
                        if (tag.equals("item")) { Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2) + m.group(4)); if (!t.find()) continue; tag = t.group(1); }
                        // string-array, integer-array and array all end up under the single type
                        // "array".
                        if (tag.endsWith("-array")) tag = "array";
                        if (tag.equals("declare-styleable")) tag = "styleable";
                        own.add(tag + " " + n);
                    }
                } else own.add(dir + " " + name.replaceFirst("\\..*", ""));
                // Every XML file, values files included, is also scanned for @+id/ definitions,
                // each of which adds an id symbol.
                Matcher m = idDef.matcher(text);
                while (m.find()) own.add("id " + m.group(1).replace('.', '_'));
            }
        }
        return own;
    }

    /** R of each own package that the staged code imports R from or uses R in unqualified; none where committed
     *  R$... files stand (they would clash) and none for a library package (its R comes from its R.txt). */
    static void writeOwnR(Path gen, String appPkg, Map<String, String> app, Set<String> libraryPkgs) throws IOException {
        // pkgs is a TreeSet so R classes are written in a stable order; committed collects the
        // packages that already hold hand-written R$ files.
        Set<String> pkgs = new TreeSet<>(), committed = new HashSet<>();
        // The stubs folder, when present, is scanned together with the staged sources.
        try (Stream<Path> s = Stream.concat(Files.walk(staged()), Files.isDirectory(base.resolve("stubs")) ? Files.walk(base.resolve("stubs")) : Stream.empty())) {
            for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                Matcher pm = PACKAGE.matcher(text);
                String pkg = pm.find() ? pm.group(1) : "";
                // A file whose name starts with R$ only marks its package as committed; it is not
                // searched for R uses.
                if (f.getFileName().toString().startsWith("R$")) { committed.add(pkg); continue; }
                Matcher m = R_IMPORT.matcher(text);
                boolean imported = false;
                // A file that imports any R contributes only the imported packages. A file with no
                // such import but with a bare R use contributes its own package, which is "" when
                // it has no package line.
                while (m.find()) { pkgs.add(m.group(1)); imported = true; }
                if (!imported && R_USE.matcher(text).find()) pkgs.add(pkg);
            }
        }
        // The app's package already has aapt's R, committed packages would clash, and library
        // packages get theirs from writeLibraryR.
        pkgs.remove(appPkg); pkgs.removeAll(committed); pkgs.removeAll(libraryPkgs);
        // With no package left, ownSymbols is never scanned.
        if (pkgs.isEmpty()) return;
        Set<String> own = ownSymbols();
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        for (Map.Entry<String, String> e : app.entrySet()) {
            String[] tn = e.getKey().split(" ", 2), tv = e.getValue().split(" ", 2);
            // A styleable also counts as own when its name equals an own styleable or starts with
            // it followed by "_": an own "styleable MyView" covers both "MyView" and index entries
            // such as "MyView_color".
            boolean mine = own.contains(e.getKey()) || tn[0].equals("styleable") && own.stream().anyMatch(o -> o.startsWith("styleable ") && (tn[1].equals(o.substring(10)) || tn[1].startsWith(o.substring(10) + "_")));
            if (!mine) continue;
            // Values are copied as R.txt holds them; unlike writeLibraryR, the spacing inside
            // int[] braces is left untouched here.
            String decl = tv[0].equals("int[]") ? "public static final int[] " + tn[1] + " = " + tv[1] + ";" : "public static final int " + tn[1] + " = " + tv[1] + ";";
            byType.computeIfAbsent(tn[0], k -> new TreeMap<>()).put(tn[1], decl);
        }
        // Every selected package receives the same nested classes and values, all taken from the
        // app's ids.
        for (String pkg : pkgs) writeR(gen, pkg, "/* Generated by build-tools/AndroidPrep.java: the app's own resources, with its ids. */", byType);
        System.out.println("[AndroidPrep] own R in " + pkgs);
    }

    // ---------------------------------------------------------------- AARs
    static Path unpackAar(Path aar, Path root, Path classesOut) throws IOException {
        // Each AAR gets a folder named after its file less ".aar", so two AARs with the same file
        // name would share one folder.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = root.resolve(name);
        // The whole archive is extracted, because res, R.txt, assets and the manifest are read
        // from it later.
        unzip(aar, dir, n -> true);
        Files.createDirectories(classesOut);
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        for (Path j : jars) {
            // Only class files are taken, leaving out module-info and the multi-release copies
            // under META-INF/versions, plus Kotlin module metadata from META-INF.
            unzip(j, classesOut, n -> n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/")
                    || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));
            // The jar is opened again to learn its entry names; every class extracted above, apart
            // from anything under META-INF, is passed through jetify.
            try (ZipFile z = new ZipFile(j.toFile())) {
                for (ZipEntry e : Collections.list(z.entries()))
                    if (e.getName().endsWith(".class") && !e.getName().endsWith("module-info.class") && !e.getName().startsWith("META-INF/")) jetify(classesOut.resolve(e.getName()));
            }
        }
        return dir;
    }

    /** What Gradle's jetifier does for the few old support-library names that served libraries (ARouter) still use:
     *  the class file's constant pool is rewritten to the AndroidX names; nothing after the pool changes. */
    static final String[][] JETIFY = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/annotation/", "androidx/annotation/"}};

    /**
     * Edits the class file in place, changing only the text of its constant-pool strings.
     */
    static void jetify(Path f) throws IOException {
        byte[] b = Files.readAllBytes(f);
        // ISO-8859-1 maps each byte to one char, so this is a plain byte search; a file without
        // the prefix is left untouched and never parsed.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Magic number, then minor and major version, copied unchanged.
        out.writeInt(in.readInt()); out.writeInt(in.readInt());
        // The pool count is one more than the number of slots: the slots run from 1 to count - 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // The whole pool must be walked entry by entry, because the size of each entry depends on
        // its tag and the pool has no index of offsets.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a Utf8 entry. readUTF and writeUTF use the class file's own two-byte
                // length plus modified UTF-8, so a name that changes length gets a correct length
                // prefix. The mappings are applied in table order.
                case 1: { String u = in.readUTF(); for (String[] m : JETIFY) u = u.replace(m[0], m[1]); out.writeUTF(u); break; }
                // Long and Double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags carry four bytes: a 4-byte constant, or two 2-byte indexes for
                // references, name-and-type and dynamic entries.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle is a 1-byte kind followed by a 2-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Other tags carry a single 2-byte index.
                default: out.writeShort(in.readUnsignedShort());   // 7, 8, 16, 19, 20
            }
        }
        // The rest of the file refers to the pool only by index, so it is copied byte for byte
        // even when pool strings changed length.
        in.transferTo(out);
        Files.write(f, bo.toByteArray());
    }

    /** Dependents before their dependencies, so that with aapt's "first -S wins" a library can override what it builds on. */
    static List<Path> orderLibraries(List<Path> libs) {
        // The input list is copied, so the caller's list keeps its order.
        List<Path> out = new ArrayList<>(libs);
        // crude but sufficient: material first, then everything whose name sorts later (appcompat before core, ...)
        out.sort(Comparator.comparing((Path d) -> !d.getFileName().toString().startsWith("com.google.android.material"))
                .thenComparing(d -> !d.getFileName().toString().contains("appcompat"))
                .thenComparing(d -> d.getFileName().toString()));
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Returns null when there is no manifest or no package attribute; main then writes no
        // library R for that AAR.
        if (!Files.isRegularFile(manifest)) return null;
        // Only the first <manifest tag is read, and whitespace is required before package, so an
        // attribute such as xpackage does not match.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- aapt v1 compatibility of AAR resources
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches folder names that end in -vN: "values-v31" gives 31 and "values-night-v35" gives 35.
     */
    static final Pattern QUALIFIED_API = Pattern.compile(".*-v(\\d+)$");

    static void sanitizeRes(Path res) throws IOException {
        // resources for API levels the framework table given to aapt does not know are dropped (apps fall back to the base ones)
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = QUALIFIED_API.matcher(d.getFileName().toString());
                // Whole folders above FW_API are deleted before anything is collected, so none of
                // their XML is scanned or rewritten.
                if (m.matches() && Integer.parseInt(m.group(1)) > FW_API) deleteTree(d);
            }
        }
        List<Path> xmls;
        // XML files are listed after the deletion, so the removed folders contribute no macros and
        // are not rewritten.
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros are gathered from every values folder before any file is rewritten, so an @macro/
        // reference resolves whatever file defines it; when a name is defined twice, the last file
        // read wins.
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = s.replaceAll("\\s*<macro name=\"[^\"]+\">.*?</macro>", "");                        // aapt2-only <macro>
                // <id name="x"/> becomes <item name="x" type="id"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");   // <id> tag
                // Format is removed from android: attribute references; this pattern and the next
                // cover the two attribute orders.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>"); // format on android: attr
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // A dimen whose text ends in %, such as 50%, becomes a dimen-typed item.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction dimen
                s = fixNonPositionalFormats(s);
            } else {
                // In layouts and other non-values XML, every @id/ reference becomes @+id/, so an
                // id used before the view that declares it is still created.
                s = s.replace("\"@id/", "\"@+id/");                                                        // forward @id refs
            }
            // Up to three passes, so a macro whose body refers to another macro resolves to a
            // depth of three. An unknown name is put back as written.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                // quoteReplacement keeps any $ or \ in a macro body literal.
                s = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            // Only changed files are written back.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** aapt v1 rejects strings with several non-positional substitutions (%s %s) unless formatted="false"; aapt2 only warns. */
    static String fixNonPositionalFormats(String s) {
        // DOTALL lets a string's body span several lines; the lazy body ends at the first
        // </string>.
        Matcher m = Pattern.compile("<string name=\"([^\"]+)\"([^>]*)>(.*?)</string>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attrs = m.group(2), body = m.group(3), rep = m.group();
            // Counts non-positional specifiers such as %s, %d or %.2f. Positional ones do not
            // match because $ is not a conversion: "%1$s %2$s" counts 0, while "%s of %s" counts
            // 2.
            long n = Pattern.compile("%[-#+ 0,(]*\\d*(?:\\.\\d+)?[sdfxXoeEgGc]").matcher(body).results().count();
            // A string that already has any formatted attribute is left as it is.
            if (n > 1 && !attrs.contains("formatted")) rep = "<string name=\"" + m.group(1) + "\" formatted=\"false\"" + attrs + ">" + body + "</string>";
            // quoteReplacement is needed because appendReplacement treats $ and \ in the
            // replacement as special.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        // The text after the last <string> element is kept.
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- R classes
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" in one piece; a line with
            // fewer than four fields is skipped.
            String[] p = line.split(" ", 4);
            // "int id title 0x7f0a0001" is stored as "id title" -> "int 0x7f0a0001".
            if (p.length == 4) out.put(p[1] + " " + p[2], p[0] + " " + p[3]);   // "type name" -> "int|int[] value"
        }
        return out;
    }

    /**
     * Several R.txt files of one package merge into one R class; a name that appears twice keeps a
     * single declaration.
     */
    static void writeLibraryR(Path gen, String pkg, List<Path> rtxts, Map<String, String> app) throws IOException {
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        int missing = 0;
        for (Path rtxt : rtxts)
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                // Only type and name of the library's line are used; its own value is ignored in
                // favour of the app's id.
                String v = app.get(p[1] + " " + p[2]);
                // A symbol that the app's aapt run did not produce is counted and left out of the
                // class.
                if (v == null) { missing++; continue; }
                String[] tv = v.split(" ", 2);
                String decl = tv[0].equals("int[]")
                        ? "public static final int[] " + p[2] + " = " + tv[1].replace("{ ", "{").replace(" }", "}") + ";"
                        : "public static final int " + p[2] + " = " + tv[1] + ";";
                // TreeMaps keep the nested classes and the fields in name order, so the output is
                // the same on every run.
                byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
            }
        writeR(gen, pkg, "/* Generated by build-tools/AndroidPrep.java from the library's R.txt. */", byType);
        if (missing > 0) System.out.println("[AndroidPrep] " + pkg + ": " + missing + " symbols of its R.txt are not in the app's resources (dropped)");
    }

    /** Writes R.java of pkg: a nested class a resource type (byType: type -> name -> declaration), under the header comment. */
    static void writeR(Path gen, String pkg, String header, Map<String, TreeMap<String, String>> byType) throws IOException {
        // The header comment comes first, so it stands above the package line.
        StringBuilder sb = new StringBuilder(header).append("\npackage ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The package becomes a folder path: a.b gives gen/a/b/R.java. A file that is already
        // there is overwritten.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    // ---------------------------------------------------------------- view binding
    static final Pattern TAG = Pattern.compile("<([A-Za-z_][\\w.]*)((?:\\s+[\\w:]+\\s*=\\s*\"[^\"]*\")*)\\s*/?>");
    /**
     * An attribute name with an optional prefix such as android: or tools:, and its double-quoted
     * value.
     */
    static final Pattern ATTR = Pattern.compile("([\\w:]+)\\s*=\\s*\"([^\"]*)\"");

    /** A binding is written in each package whose staged code imports it, unless a committed binding stands there. */
    static void generateViewBindings(Path gen, String appPkg) throws IOException {
        // Without a layout folder no binding class is written at all.
        Path layouts = base.resolve("src/main/res/layout");
        if (!Files.isDirectory(layouts)) return;
        Map<String, Set<String>> wanted = new HashMap<>();
        // "import x.y.databinding.MainBinding" records package x.y under the class MainBinding;
        // the class is written only in packages recorded for it.
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.databinding\\.(\\w+Binding)\\b", Pattern.MULTILINE);
        try (Stream<Path> s = Files.walk(staged())) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Matcher m = imp.matcher(Files.readString(f));
                while (m.find()) wanted.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(1));
            }
        }
        for (Path f : list(layouts, ".xml")) {
            // Comments and <? ?> declarations are removed first, so the first tag match is the
            // root element.
            String xml = Files.readString(f).replaceAll("(?s)<!--.*?-->", "").replaceAll("(?s)<\\?.*?\\?>", "");
            String layout = f.getFileName().toString().replaceFirst("\\.xml$", "");
            // "activity_main" gives ActivityMainBinding.
            String cls = camel(layout, true) + "Binding";
            Matcher m = TAG.matcher(xml);
            String rootType = null; boolean merge = false;
            // Insertion order fixes the order of fields, constructor parameters and bind
            // arguments. A repeated id keeps its first position but takes the later value.
            LinkedHashMap<String, String[]> fields = new LinkedHashMap<>();   // field -> {type, idName, include?}
            String rootId = null;
            while (m.find()) {
                Map<String, String> a = new HashMap<>();
                Matcher am = ATTR.matcher(m.group(2));
                while (am.find()) a.put(am.group(1), am.group(2));
                String tag = m.group(1);
                // The first tag decides the root type; a root marked
                // tools:viewBindingIgnore="true" ends the scan and suppresses the class.
                if (rootType == null) {
                    if ("true".equals(a.get("tools:viewBindingIgnore"))) { rootType = "-"; break; }
                    merge = tag.equals("merge");
                    rootType = merge ? "android.view.View" : viewType(tag, a);
                }
                String id = a.get("android:id");
                // Tags without an id, fragment tags and requestFocus tags get no field.
                if (id == null || tag.equals("fragment") || tag.equals("requestFocus")) continue;
                // "@+id/title" and "@id/title" both give "title".
                String idName = id.replaceFirst("^@\\+?id/", "");
                if (tag.equals("include")) {
                    String inc = a.getOrDefault("layout", "").replaceFirst("^@layout/", "");
                    // An include gets a field typed with the binding class of the included layout,
                    // derived from its layout attribute.
                    fields.put(camel(idName, false), new String[]{camel(inc, true) + "Binding", idName, "include"});
                } else {
                    fields.put(camel(idName, false), new String[]{viewType(tag, a), idName, ""});
                    // Only when the first field comes from the root tag itself does it take the
                    // root's id; bind then uses rootView for it instead of a lookup.
                    if (rootId == null && fields.size() == 1 && m.start() == firstTagStart(xml)) rootId = idName;
                }
            }
            // No class for an ignored layout, nor for a file in which no tag was found.
            if ("-".equals(rootType) || rootType == null) continue;
            for (String pkg : wanted.getOrDefault(cls, Set.of())) {
            // A binding committed under src/main/java for that package is not generated again.
            if (Files.exists(base.resolve("src/main/java").resolve(pkg.replace('.', '/')).resolve("databinding/" + cls + ".java"))) continue;
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by build-tools/AndroidPrep.java from res/layout/").append(f.getFileName()).append(" */\n")
              .append("package ").append(pkg).append(".databinding;\n\n")
              .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
              .append("import androidx.viewbinding.ViewBinding;\nimport ").append(appPkg).append(".R;\n\n")
              .append("public final class ").append(cls).append(" implements ViewBinding {\n")
              .append("  private final ").append(rootType).append(" rootView;\n");
            for (Map.Entry<String, String[]> e : fields.entrySet())
                sb.append("  public final ").append(e.getValue()[0]).append(' ').append(e.getKey()).append(";\n");
            sb.append("\n  private ").append(cls).append("(").append(rootType).append(" rootView");
            for (Map.Entry<String, String[]> e : fields.entrySet()) sb.append(", ").append(e.getValue()[0]).append(' ').append(e.getKey());
            sb.append(") {\n    this.rootView = rootView;\n");
            for (String k : fields.keySet()) sb.append("    this.").append(k).append(" = ").append(k).append(";\n");
            sb.append("  }\n\n  @Override public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
            // A merge layout has no root of its own: it is inflated into the required parent and
            // the parent is bound.
            if (merge) {
                sb.append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent) {\n")
                  .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
                  .append("    inflater.inflate(R.layout.").append(layout).append(", parent);\n    return bind(parent);\n  }\n\n");
            } else {
                // The view is inflated without attaching, and added to parent afterwards only when
                // attachToParent is true.
                sb.append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n")
                  .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n")
                  .append("    View root = inflater.inflate(R.layout.").append(layout).append(", parent, false);\n")
                  .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
            }
            sb.append("  public static ").append(cls).append(" bind(View rootView) {\n");
            for (Map.Entry<String, String[]> e : fields.entrySet()) {
                String[] v = e.getValue();
                // The root's own id resolves to rootView; every other field is found by id under
                // it.
                String find = v[1].equals(rootId) ? "rootView" : "rootView.findViewById(R.id." + v[1] + ")";
                sb.append("    View ").append(e.getKey()).append("_ = ").append(find).append(";\n")
                  .append("    if (").append(e.getKey()).append("_ == null) throw new NullPointerException(\"Missing required view with ID: \" + rootView.getResources().getResourceName(R.id.").append(v[1]).append("));\n");
            }
            sb.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
            for (Map.Entry<String, String[]> e : fields.entrySet()) {
                String[] v = e.getValue();
                // An include field is built by that layout's bind on the found view; any other
                // field is cast to its view type.
                sb.append(", ").append(v[2].equals("include") ? v[0] + ".bind(" + e.getKey() + "_)" : "(" + v[0] + ") " + e.getKey() + "_");
            }
            sb.append(");\n  }\n}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("databinding").resolve(cls + ".java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
            }
        }
    }

    /**
     * Returns -1 when the XML has no tag, so no field can then be taken as the root.
     */
    static int firstTagStart(String xml) { Matcher m = TAG.matcher(xml); return m.find() ? m.start() : -1; }

    /**
     * Returns the Java type of a view tag; a <view> tag with a class attribute uses that class
     * instead.
     */
    static String viewType(String tag, Map<String, String> a) {
        if (tag.equals("view") && a.containsKey("class")) tag = a.get("class");
        // A dotted tag is taken as already fully qualified.
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            case "include": case "merge": return "android.view.View";
            // Any other unqualified tag is placed in android.widget: "TextView" gives
            // android.widget.TextView.
            default: return "android.widget." + tag;
        }
    }

    /**
     * Drops each '_' and '.' and upper-cases the character after it: ("item_user.name", false)
     * gives "itemUserName"; with upper true the first character is upper-cased too, giving
     * "ItemUserName".
     */
    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '.') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- files
    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; their folders are created on demand for the files
                // inside them.
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // The normalized path must stay under dest, so entries such as "../x" are skipped.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // Existing files are replaced, so a later archive overwrites earlier entries of
                // the same name.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder gives an empty list instead of an exception.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted, so callers see a stable order.
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // The relative part is resolved as a string, so to and from may come from
                // different file systems.
                Path q = to.resolve(from.relativize(p).toString());
                // Files.walk visits each folder before its contents, so every folder exists before
                // its files are copied.
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
