/*
 * Prepares the build's sources, classes and linked resources, with main running each step in a
 * fixed order. copySources fills target/src-main, unpack and fixAarRes extract the AARs, and
 * definedResources plus readRJava feed the generated public.xml. After aapt links, swapApk and
 * swapText rewrite the apk, the generated R sources and R.txt, and verify then compares the result
 * with R.java. The static base and target paths are set at the top of main, and every helper
 * resolves against them, so no helper may run before main sets them. Binary rewriting edits whole
 * zip entries in place through little-endian ByteBuffers, walking chunks by their size fields.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * The project's build step, run by the pom before compiling.
 * 1. Unpacks the AARs of target/aars/{main,test}: classes into target/classes (test-only AARs into
 *    target/test-classes); SmartRefreshLayout's android.support references are remapped to AndroidX.
 * 2. Links src/main/res (and stubs/res) with Debian's aapt v1 against framework-res.apk and the AARs' res,
 *    with the assets, into target/resources.ap_, and generates R only for the library packages.
 * 3. Pins every resource that the committed R.java files name, and src/main/res defines, to R.java's id
 *    (public.xml generated from R.java; aapt v1 wants attr as type 0x01, so attr and anim are linked
 *    swapped and the type ids 0x01/0x04 are swapped back in the linked output), then checks the ids.
 * 4. Writes Robolectric's test_config.properties.
 * It also copies the sources that build/excluded.txt does not name into target/src-main, which is compiled.
 * Arguments: project dir, framework-res.apk, extra R packages (comma separated).
 */
public class ResBuild {
    /**
     * Project directory and its target folder; set once by main and read by every helper.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<String> extraPackages = new ArrayList<>();
        // The third argument is optional; entries are trimmed and blank ones dropped, so "a, ,b"
        // yields a and b.
        for (String p : args.length > 2 ? args[2].split(",") : new String[0]) if (!p.isBlank()) extraPackages.add(p.trim());

        copySources();
        Map<String, Path> mainAars = list(target.resolve("aars/main"));
        Map<String, Path> testAars = list(target.resolve("aars/test"));
        // An AAR listed in both folders counts as main only, so its classes are written once, into
        // target/classes.
        testAars.keySet().removeAll(mainAars.keySet());
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Map.Entry<String, Path> e : mainAars.entrySet()) {
            Path dir = unpack(e.getKey(), e.getValue(), target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only res folders holding at least one regular file are linked, and the fixAarRes
            // copy is used rather than the unpacked original.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(fixAarRes(e.getKey(), res));
            Path rtxt = dir.resolve("R.txt");
            // An AAR with a non-empty R.txt adds its manifest package to the set that gets R
            // classes; insertion order is kept, and the first entry later becomes
            // --custom-package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        for (Map.Entry<String, Path> e : testAars.entrySet()) unpack(e.getKey(), e.getValue(), target.resolve("test-classes"));
        packages.addAll(extraPackages);
        // Drops the fallback that manifestPackage returns when no package attribute is found, and
        // any "android" given as an extra.
        packages.remove("android");

        // Without a manifest, sources and classes are still prepared, but no apk, R sources or
        // test config are written.
        if (!Files.exists(base.resolve("src/main/AndroidManifest.xml"))) {
            System.out.println("ResBuild: no manifest yet, resources not linked");
            return;
        }
        Map<String, Long> rjava = new TreeMap<>();
        Map<String, List<Long>> styleables = new TreeMap<>();
        // Both files feed the same maps; a type/name present in both keeps the value from the file
        // read second.
        readRJava(base.resolve("src/main/java/com/calrevex/fxry/R.java"), rjava, styleables);
        readRJava(base.resolve("src/main/java/com/calrevex/base/R.java"), rjava, styleables);

        Path mainRes = base.resolve("src/main/res");
        Set<String> defined = definedResources(mainRes);
        Path pub = target.resolve("res-public/values");
        Files.createDirectories(pub);
        StringBuilder publicXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Only resources that src/main/res defines and R.java names get pinned; others keep the id
        // aapt assigns. For example, an attr whose R.java id is 0x7f040003 is written here as
        // 0x7f010003, and swapApk turns it back after linking.
        for (String key : defined) {
            Long id = rjava.get(key);
            if (id == null) continue;
            String[] tn = key.split("/", 2);
            publicXml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], swap(id)));
            // Each pinned id also gets an item declaration in ids.xml, beside public.xml in
            // res-public.
            if (tn[0].equals("id")) idsXml.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", tn[1]));
        }
        Files.writeString(pub.resolve("public.xml"), publicXml.append("</resources>\n"));
        Files.writeString(pub.resolve("ids.xml"), idsXml.append("</resources>\n"));

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so R sources of packages that are no longer linked do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rtxtDir = target.resolve("rtxt");
        Files.createDirectories(rtxtDir);
        Path apk = target.resolve("resources.ap_");
        // res-public is the first -S folder, which is how the public.xml and ids.xml written above
        // take part in the link.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--no-crunch", "--auto-add-overlay",
                "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-S", target.resolve("res-public").toString(), "-S", mainRes.toString()));
        // Optional inputs are added only when present: the stubs res, each fixed AAR res in name
        // order, and the assets.
        if (Files.isDirectory(base.resolve("stubs/res"))) cmd.addAll(List.of("-S", base.resolve("stubs/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // packages must not be empty here. Its first entry becomes --custom-package and the rest
        // go to --extra-packages joined by ':', so [a.b, c.d, e.f] gives a.b and "c.d:e.f".
        List<String> pk = new ArrayList<>(packages);
        // -0 mp3 leaves mp3 entries stored rather than deflated, and swapApk keeps that method
        // when it rewrites them.
        cmd.addAll(List.of("-0", "mp3", "-F", apk.toString(), "-J", gen.toString(), "-m",
                "--custom-package", pk.get(0), "--output-text-symbols", rtxtDir.toString()));
        if (pk.size() > 1) cmd.addAll(List.of("--extra-packages", String.join(":", pk.subList(1, pk.size()))));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit ends the JVM with status 1 through fail; aapt's own messages reach the
        // console through inheritIO.
        if (p.waitFor() != 0) fail("aapt failed");

        // Type ids 1 and 4 return to R.java numbering, first in the apk and then in each generated
        // .java file.
        swapApk(apk);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                Files.writeString(f, swapText(Files.readString(f)));
            }
        }
        // R.txt is swapped only as text before the comparison. verify exits on any mismatch, so
        // the test config below is written only when the ids agree.
        verify(swapText(Files.readString(rtxtDir.resolve("R.txt"))), rjava, styleables, defined);

        // Points at the swapped apk and the project manifest, with the app package fixed.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.calrevex.fxry\n");
    }

    /** Copies the sources of src/main/java and stubs into target/src-main, less the files build/excluded.txt names. */
    static void copySources() throws IOException {
        // Each line of excluded.txt loses everything from '#' onward and is trimmed; lines left
        // empty are ignored.
        Set<String> excluded = new LinkedHashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line);
        }
        Path out = target.resolve("src-main");
        // Cleared on each run so removed or newly excluded files do not survive from an earlier
        // copy.
        deleteTree(out);
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList())) {
                    String rel = base.relativize(f).toString();
                    // rel is relative to the project dir, so entries start with src/main/java/ or
                    // stubs/. An entry matches that file or, as a folder, anything below it:
                    // "stubs/a" excludes stubs/a/B.java but not stubs/ab/C.java.
                    if (excluded.stream().anyMatch(x -> rel.equals(x) || rel.startsWith(x.endsWith("/") ? x : x + "/"))) continue;
                    // Paths are taken relative to their own root, so both roots merge into one
                    // tree; Files.copy throws if the same relative file exists under both.
                    Path o = out.resolve(dir.relativize(f).toString());
                    Files.createDirectories(o.getParent());
                    Files.copy(f, o);
                }
            }
        }
        // Created here so the folder exists even when main returns before linking.
        Files.createDirectories(target.resolve("generated-sources/r"));
    }

    /**
     * Prints to stderr and exits with status 1, so no caller continues past it.
     */
    static void fail(String msg) {
        System.err.println("ResBuild: " + msg);
        System.exit(1);
    }

    /**
     * Maps each AAR's file name, less .aar, to its path; a missing folder gives an empty map. The
     * TreeMap sorts by name, which fixes the unpack order and the -S order of AAR res.
     */
    static Map<String, Path> list(Path dir) throws IOException {
        Map<String, Path> m = new TreeMap<>();
        if (!Files.isDirectory(dir)) return m;
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(f -> f.toString().endsWith(".aar")).forEach(f -> m.put(f.getFileName().toString().replaceAll("\\.aar$", ""), f));
        }
        return m;
    }

    /**
     * True when a regular file exists at any depth; nested empty folders alone give false.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * A child path compares greater than its parent, so reverse order deletes the deepest paths
     * first and empties each folder before removing it. A missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /** Unzips an AAR once into target/aar/NAME and its classes (classes.jar, libs/*.jar) into classesDir. */
    static Path unpack(String name, Path aar, Path classesDir) throws IOException {
        Path dir = target.resolve("aar/" + name);
        Path done = dir.resolve(".done");
        // Extraction is skipped only when the .done marker exists and classesDir is present; if
        // classesDir is gone, the AAR is unpacked and copied again.
        if (Files.exists(done) && Files.exists(classesDir)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                Path out = dir.resolve(e.getName()).normalize();
                // Entries that normalize to a path outside dir, such as ../x, are skipped, as are
                // folder entries, since createDirectories makes the folders.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out);
                }
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Only AARs whose base name starts with refresh-layout- have their class references
        // rewritten.
        boolean remap = name.startsWith("refresh-layout-");
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    boolean module = e.getName().startsWith("META-INF/") && e.getName().endsWith(".kotlin_module");
                    // Keeps .class files outside META-INF and .kotlin_module files inside it;
                    // every other jar entry is dropped.
                    if (e.isDirectory() || !(module || e.getName().endsWith(".class") && !e.getName().startsWith("META-INF"))) continue;
                    Path out = classesDir.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    byte[] bytes = in.readAllBytes();
                    // Module files are written unchanged. Files.write replaces an existing file,
                    // so a class found in several jars ends up as the last one copied.
                    Files.write(out, remap && !module ? toAndroidX(bytes) : bytes);
                }
            }
        }
        // Written last, so an unpack that stopped halfway lacks the marker and is redone on the
        // next run.
        Files.writeString(done, "");
        return dir;
    }

    /**
     * The first matching prefix wins, so the ViewPager line must stay above the general v4/view/
     * line. android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener, while
     * android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    static byte[] toAndroidX(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        // With flags 0 nothing is recomputed: frames and max stack/locals come from the input, and
        // only names change.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new Remapper() {
            @Override
            public String map(String internalName) {
                // Replaces just the leading prefix and keeps the rest, nested-class suffixes
                // included; names matching no entry come back unchanged.
                for (String[] m : SUPPORT_TO_ANDROIDX) {
                    if (internalName.startsWith(m[0])) return m[1] + internalName.substring(m[0].length());
                }
                return internalName;
            }
        }), 0);
        return writer.toByteArray();
    }

    /** Copies an AAR's res for aapt v1: `<id name>` becomes `<item type="id">`, no format on android: attrs. */
    static Path fixAarRes(String name, Path res) throws IOException {
        // Output goes to target/aar-res/NAME, cleared first so files no longer in the AAR do not
        // remain.
        Path out = target.resolve("aar-res/" + name);
        deleteTree(out);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path o = out.resolve(res.relativize(f).toString());
                Files.createDirectories(o.getParent());
                // Only .xml files in folders whose name starts with values, such as values-v21,
                // are rewritten; every other file is copied byte for byte.
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    String x = Files.readString(f);
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    x = x.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    // Finds each attr tag whose name starts with android: and removes format="..."
                    // from that tag only, so <attr name="android:textSize" format="dimension"/>
                    // becomes <attr name="android:textSize"/>. quoteReplacement keeps any $ or \
                    // in the tag literal.
                    Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(x);
                    StringBuffer sb = new StringBuffer();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                    x = m.appendTail(sb).toString();
                    Files.writeString(o, x);
                } else {
                    Files.copy(f, o);
                }
            }
        }
        return out;
    }

    /**
     * Returns the first package="..." value in the manifest text; without one it returns
     * "android", which main discards.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "android";
    }

    /**
     * R.java is scanned line by line. A class header sets the current type, and an int or int[]
     * field is read only if it sits on one line; int values may be hex or decimal.
     */
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    static final Pattern R_INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern R_ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");

    static void readRJava(Path file, Map<String, Long> ids, Map<String, List<Long>> styleables) throws IOException {
        // type is the last class name seen; int fields that appear before any class header are
        // skipped.
        String type = null;
        for (String line : Files.readAllLines(file)) {
            Matcher c = R_CLASS.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher a = R_ARRAY.matcher(line);
            if (a.find()) {
                // Arrays are stored by field name alone, whatever class holds them; a later array
                // with the same name replaces the earlier one.
                styleables.put(a.group(1), parseArray(a.group(2)));
                continue;
            }
            Matcher i = R_INT.matcher(line);
            // Int fields of the styleable class are left out; the others are keyed type/name, such
            // as string/app_name.
            if (i.find() && type != null && !type.equals("styleable")) {
                ids.put(type + "/" + i.group(1), Long.decode(i.group(2)));
            }
        }
    }

    static List<Long> parseArray(String s) {
        List<Long> l = new ArrayList<>();
        // Long.decode reads both 0x and decimal forms; blank pieces are skipped, so "{}" or a
        // trailing comma adds no element.
        for (String v : s.split(",")) if (!v.isBlank()) l.add(Long.decode(v.trim()));
        return l;
    }

    static final Pattern VALUE_ELEMENT = Pattern.compile("<(string|color|dimen|style|string-array|integer-array|array|attr|bool|integer|drawable|plurals|item)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    /** type/name of every resource that src/main/res defines. */
    static Set<String> definedResources(Path res) throws IOException {
        Set<String> d = new LinkedHashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Sorted so the returned set, and with it public.xml, has a stable order.
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            // The type is the folder name up to the first '-': drawable-xhdpi gives drawable and
            // values-zh gives values.
            String type = folder.split("-")[0];
            // Only XML is read; other files get empty text, so they add a file resource but no
            // @+id names.
            String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
            if (type.equals("values")) {
                // XML comments are removed first so that commented-out elements are not counted.
                String body = text.replaceAll("(?s)<!--.*?-->", "");
                // Matches opening, closing and self-closing tags. The stack holds the names of
                // open elements, so peek gives the parent of the current tag; closing tags pop it,
                // and self-closing tags are never pushed.
                Matcher m = Pattern.compile("<(/?)([\\w-]+)([^>]*?)(/?)>").matcher(body);
                ArrayDeque<String> stack = new ArrayDeque<>();
                while (m.find()) {
                    String tag = m.group(2);
                    if (!m.group(1).isEmpty()) {
                        stack.poll();
                        continue;
                    }
                    String parent = stack.peek();
                    Matcher n = NAME.matcher(m.group(3));
                    // Elements without a name, or whose name starts with android:, define nothing.
                    if (n.find() && !n.group(1).startsWith("android:")) {
                        String t = tag;
                        if (tag.equals("item")) {
                            Matcher tm = TYPE.matcher(m.group(3));
                            // An item defines a resource only directly under resources and only
                            // with a type attribute: <item type="id" name="a"/> gives id/a, while
                            // items inside a style or plurals give nothing.
                            t = "resources".equals(parent) && tm.find() ? tm.group(1) : null;
                        }
                        // string-array and integer-array are both recorded under type array.
                        if (tag.equals("string-array") || tag.equals("integer-array")) t = "array";
                        if (tag.equals("declare-styleable")) t = null;
                        // attr counts at the top level or directly inside declare-styleable; <attr
                        // name="radius"> inside one gives attr/radius, and declare-styleable
                        // itself is never recorded.
                        if (tag.equals("attr") && !("resources".equals(parent) || "declare-styleable".equals(parent))) t = null;
                        // Other elements count only when their parent is resources, so <string
                        // name="ok"> gives string/ok.
                        if (t != null && ("resources".equals(parent) || tag.equals("attr"))) d.add(t + "/" + n.group(1));
                    }
                    if (m.group(4).isEmpty()) stack.push(tag);
                }
            } else {
                String name = f.getFileName().toString();
                // The nine-patch suffix is removed first, then the last extension only: bg.9.png
                // gives bg, icon.png gives icon and a.b.xml gives a.b.
                name = name.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", "");
                d.add(type + "/" + name);
            }
            // Every XML file, values files included, also defines each @+id name it mentions.
            Matcher id = NEW_ID.matcher(text);
            while (id.find()) d.add("id/" + id.group(1));
        }
        return d;
    }

    /** Swaps the resource type ids 0x01 and 0x04 of package 0x7f. */
    static long swap(long id) {
        // Ids outside package 0x7f pass through unchanged, such as 0x01010000.
        if ((id >>> 24) != 0x7f) return id;
        long t = (id >>> 16) & 0xff;
        // Only the type byte is replaced, keeping the package and entry bits: 0x7f010005 becomes
        // 0x7f040005 and back. Other types, such as 0x7f020003, are returned unchanged.
        if (t == 1) return (id & 0xff00ffffL) | 0x040000L;
        if (t == 4) return (id & 0xff00ffffL) | 0x010000L;
        return id;
    }

    static int swap(int id) {
        // Masks to an unsigned long so a negative int is not sign-extended before the top-byte
        // test; the narrowing cast restores the same 32 bits.
        return (int) swap(id & 0xffffffffL);
    }

    static String swapText(String s) {
        // Applies the same swap to text: each 0x7f01xxxx literal becomes 0x7f04xxxx and the
        // reverse, so 0x7f04001a turns into 0x7f01001a, while other literals are untouched.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(sb);
        return sb.toString();
    }

    static void swapApk(Path apk) throws IOException {
        // Writes a sibling temp zip, then moves it over the apk, replacing it.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                if (e.getName().equals("resources.arsc")) {
                    // The ByteBuffer wraps data, so the swaps edit the same bytes that are written
                    // out below.
                    swapArsc(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                } else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) {
                    swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                }
                ZipEntry o = new ZipEntry(e.getName());
                // Each entry keeps its compression method. A STORED entry needs its size,
                // compressed size and CRC set before putNextEntry, so they are computed here from
                // the bytes.
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * at is the offset of a typed value, with its type byte at at+3 and its 32-bit data at at+4.
     * Only data types 1, 2, 7 and 8 have their data passed through swap.
     */
    static void swapValue(ByteBuffer b, int at) {
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    static void swapArsc(ByteBuffer b) {
        // Child chunks start after the file header, whose size is read at offset 2. Each chunk's
        // size at +4 leads to the next one, and only type 0x0200 chunks are rewritten.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, size);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int start, int size) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        // Offset 268 of this chunk holds the offset of its type-name string pool, relative to the
        // chunk start. The pool's string count is at +8, and its offset array follows the pool
        // header.
        int typeStrings = start + b.getInt(start + 268);
        int stringCount = b.getInt(typeStrings + 8);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Swaps the first and fourth name offsets, which type ids 1 and 4 refer to, so each id
        // keeps naming the right type after the byte swap below. This step is skipped when there
        // are fewer than four names.
        if (stringCount >= 4) {
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 12));
            b.putInt(offsets + 12, first);
        }
        // Walks the child chunks after this chunk's header, up to start + size.
        int pos = start + headerSize;
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff;
            int chunkHeader = b.getShort(pos + 2) & 0xffff;
            int chunkSize = b.getInt(pos + 4);
            // Chunks 0x0201 and 0x0202 carry their type id in the byte at offset 8; the values 1
            // and 4 are exchanged.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1 || id == 4) b.put(pos + 8, (byte) (id == 1 ? 4 : 1));
            }
            if (type == 0x0201) {
                // The entry count is at +12 and the entry data start, relative to the chunk, at
                // +16. The offset table follows the chunk header with one int per entry, and -1
                // marks an absent entry.
                int entryCount = b.getInt(pos + 12);
                int entriesStart = pos + b.getInt(pos + 16);
                for (int i = 0; i < entryCount; i++) {
                    int off = b.getInt(pos + chunkHeader + 4 * i);
                    if (off == -1) continue;
                    int entry = entriesStart + off;
                    int entrySize = b.getShort(entry) & 0xffff;
                    int flags = b.getShort(entry + 2) & 0xffff;
                    // With flag bit 1, the entry's int at +8 goes through swap and its item count
                    // is at +12. Items of 12 bytes each, a 4-byte id followed by a typed value,
                    // come after the entry header. Otherwise a single typed value follows the
                    // header.
                    if ((flags & 1) != 0) {
                        b.putInt(entry + 8, swap(b.getInt(entry + 8)));
                        int count = b.getInt(entry + 12);
                        int map = entry + entrySize;
                        for (int k = 0; k < count; k++, map += 12) {
                            b.putInt(map, swap(b.getInt(map)));
                            swapValue(b, map + 4);
                        }
                    } else {
                        swapValue(b, entry + entrySize);
                    }
                }
            }
            pos += chunkSize;
        }
    }

    static void swapXml(ByteBuffer b) {
        // Walks the chunks after the file header in the same way as swapArsc.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // Every 4-byte word after this chunk's header is passed through swap.
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                // Reads from the extension after the chunk header: attribute start at +8,
                // attribute size at +10 and count at +12. Each attribute's typed value sits 12
                // bytes into it.
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // This chunk holds one typed value, 4 bytes after its header.
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    /** Fails the build when a resource defined here lacks R.java's id, or a styleable differs. */
    static void verify(String rtxt, Map<String, Long> rjava, Map<String, List<Long>> styleables, Set<String> defined) {
        Map<String, Long> linked = new HashMap<>();
        Map<String, List<Long>> linkedStyleables = new HashMap<>();
        // R.txt lines are split into four fields. "int attr radius 0x7f040003" becomes linked
        // attr/radius, and "int[] styleable Foo { 0x7f040003, ... }" stores its list, braces
        // stripped, under Foo. Shorter lines and int styleable lines are ignored.
        for (String line : rtxt.split("\n")) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) {
                linkedStyleables.put(f[2], parseArray(f[3].replaceAll("[{}]", "")));
            } else if (!f[1].equals("styleable")) {
                linked.put(f[1] + "/" + f[2], Long.decode(f[3]));
            }
        }
        List<String> errors = new ArrayList<>();
        int checked = 0;
        // Only resources both defined in src/main/res and named by R.java are compared; an id
        // missing from R.txt is reported as "none".
        for (String key : defined) {
            Long want = rjava.get(key);
            if (want == null) continue;
            Long got = linked.get(key);
            checked++;
            if (!want.equals(got)) errors.add(String.format("%s: R.java 0x%08x, linked %s", key, want, got == null ? "none" : String.format("0x%08x", got)));
        }
        // Each styleable from R.java must exist in R.txt with the same ids in the same order; a
        // missing one compares against null and is reported.
        for (Map.Entry<String, List<Long>> s : styleables.entrySet()) {
            List<Long> got = linkedStyleables.get(s.getKey());
            checked++;
            if (!s.getValue().equals(got)) errors.add("styleable " + s.getKey() + ": R.java " + s.getValue() + ", linked " + got);
        }
        // The count covers both the single ids and the styleables checked.
        System.out.println("ResBuild: " + checked + " resource ids checked against R.java");
        if (!errors.isEmpty()) fail("ids differ from R.java:\n  " + String.join("\n  ", errors));
    }
}
