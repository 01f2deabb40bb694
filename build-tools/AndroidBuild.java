/*
 * Runs as a plain Java program whose first argument picks one of two commands. Each command hashes
 * its inputs with SHA-256 and compares the result with a stamp file. It does nothing when they
 * match, and writes the stamp only after all its work has succeeded. The unpack command lays out
 * the per-AAR directories that prepare later lists, so unpack must run first. Prepare copies
 * sources, scans them for R packages, links resources with aapt, patches and regenerates R from
 * aapt's R.txt, compiles it with the in-process javac and writes the test config.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The Android steps of the Maven build, which no Maven plugin does for an AAR or for aapt.
 *
 *   unpack AARS_POM LOCAL_REPO TARGET   (build-tools/aars) each AAR of AARS_POM: its classes.jar into
 *                                        TARGET/classes, its res/, assets/, R.txt and manifest into
 *                                        TARGET/aars/G/A (com.android.support: classes only)
 *   prepare BASEDIR AAR_DIR              (the app) src/main/java less the skip list into target/src;
 *                                        aapt links src/main/res with the AARs' res into target/resources.ap_;
 *                                        src/main/assets with the AARs' assets into target/assets;
 *                                        R for the app's packages and for each AAR's package, compiled once
 *                                        into target/r-classes and copied into a new target/classes;
 *                                        Robolectric's test_config.properties
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I as the framework to link against, so android: resources and
     * attributes resolve to the ids it holds.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches only when groupId, artifactId, version and type appear in this order with nothing
     * between the tags, not even whitespace; groups 1 to 3 are group, artifact and version.
     */
    static final Pattern AAR_DEPENDENCY = Pattern.compile(
            "<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>");

    public static void main(String[] args) throws Exception {
        // Any first argument other than unpack runs prepare; too few arguments end in
        // ArrayIndexOutOfBoundsException.
        if (args[0].equals("unpack")) {
            unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        } else {
            prepare(Paths.get(args[1]), Paths.get(args[2]));
        }
    }

    // ---- unpack ----

    static void unpack(Path pom, Path repo, Path target) throws IOException {
        Path classes = target.resolve("classes");
        Path stamp = target.resolve("aars/.unpacked");
        String pomText = Files.readString(pom);
        // The hash covers the POM text plus a fixed suffix, so an edit to the POM, or to that
        // suffix here, forces a full re-unpack.
        String wanted = sha(pomText + "\nassets");
        // The stamp lives inside aars/, which is deleted below, so a run that fails midway leaves
        // no stamp and the next run starts over.
        if (Files.exists(stamp) && Files.readString(stamp).equals(wanted)) return;
        // Classes from every AAR are merged afresh, since mergeJar never overwrites a file already
        // present.
        deleteTree(classes);
        Files.createDirectories(classes);
        deleteTree(target.resolve("aars"));
        Files.createDirectories(stamp.getParent());
        Matcher m = AAR_DEPENDENCY.matcher(pomText);
        int count = 0;
        while (m.find()) {
            String g = m.group(1), a = m.group(2), v = m.group(3);
            // Maven repository layout: group a.b, artifact c and version 1 give
            // repo/a/b/c/1/c-1.aar. A missing file throws and aborts the run before the stamp is
            // written.
            Path aar = repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".aar");
            // The group keeps its dots in one directory name, giving the G/A layout that prepare
            // lists two levels deep.
            Path out = target.resolve("aars").resolve(g).resolve(a);
            deleteTree(out);
            Files.createDirectories(out);
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // The jar test comes before the support-library test, so com.android.support
                    // AARs still contribute their classes.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // The inner stream reads the bytes of the current outer entry as a jar;
                        // once it returns, the outer loop moves on to the next entry.
                        mergeJar(new ZipInputStream(new NonClosing(zip)), classes);
                    } else if (g.equals("com.android.support")) {
                        // A pre-AndroidX support library brings its classes only: androidx holds its
                        // resources under the same names, some with other formats that aapt rejects.
                    } else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                        Path file = out.resolve(name);
                        Files.createDirectories(file.getParent());
                        // Copying from the zip stream reads only to the end of the current entry.
                        Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            count++;
        }
        Files.writeString(stamp, wanted);
        System.out.println("unpacked " + count + " AARs");
    }

    /**
     * Extracts a jar stream into classes and keeps the first copy of any path, so when two jars
     * hold the same class, the one merged first wins.
     */
    static void mergeJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // Directories come from createDirectories, so directory entries are skipped along with
            // the jar manifest and .SF/.RSA signature files.
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith(".SF") || name.endsWith(".RSA")) continue;
            Path file = classes.resolve(name);
            if (Files.exists(file)) continue;
            Files.createDirectories(file.getParent());
            Files.copy(jar, file);
        }
    }

    // ---- prepare ----

    static void prepare(Path base, Path aarDir) throws Exception {
        Path target = base.resolve("target");
        Path src = target.resolve("src");
        // Runs first because rPackages scans target/src, so files on the skip list add no R
        // packages.
        copySources(base, src);
        Path classes = target.resolve("classes");
        Path rClasses = target.resolve("r-classes");
        // Emptied on every run and refilled only with the compiled R classes, either from
        // r-classes when up to date or after a fresh javac.
        deleteTree(classes);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        List<Path> aars = new ArrayList<>();
        // Both levels are sorted by name. That order decides which AAR's assets win and the order
        // of the -S dirs. Loose files at the top, such as the unpack stamp, are skipped.
        try (Stream<Path> s = Files.list(aarDir)) {
            for (Path group : s.sorted().collect(Collectors.toList())) {
                if (!Files.isDirectory(group)) continue;
                try (Stream<Path> t = Files.list(group)) { t.sorted().forEach(aars::add); }
            }
        }
        // Packages that need an R are those the app sources use plus the manifest package, sorted
        // and without duplicates.
        SortedSet<String> appPackages = rPackages(src);
        appPackages.add(manifestPackage(manifest));

        // The hashed text is the package list followed by the path, modification time and size of
        // each regular file under the manifest, res, assets, this tool's source and every AAR dir;
        // touching any of them forces a rebuild.
        StringBuilder inputs = new StringBuilder(String.join(",", appPackages));
        List<Path> hashed = new ArrayList<>(List.of(manifest, res, base.resolve("src/main/assets"), base.resolve("build-tools/AndroidBuild.java")));
        hashed.addAll(aars);
        for (Path p : hashed) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                s.filter(Files::isRegularFile).sorted().forEach(f -> inputs.append(f).append(f.toFile().lastModified()).append(f.toFile().length()));
            }
        }
        Path stamp = target.resolve("resources.stamp");
        String wanted = sha(inputs.toString());
        // Skipping also needs the Robolectric config to exist, so deleting test-classes alone
        // triggers a full run.
        if (Files.exists(stamp) && Files.readString(stamp).equals(wanted)
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            // R classes compiled by an earlier run are reused, since classes was emptied above.
            copyTree(rClasses, classes);
            System.out.println("resources up to date");
            return;
        }

        Path gen = target.resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -F writes the linked resources APK that the test config points at; --output-text-symbols
        // writes gen/R.txt, which is read back once aapt exits.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-F", target.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "--output-text-symbols", gen.toString()));
        if (Files.isDirectory(res)) aapt.addAll(List.of("-S", res.toString()));
        // As an APK holds them: each AAR's assets, then the app's, which win over an AAR's by the same name.
        Path assets = target.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // copyTree overwrites, so among AARs the later one in sorted order wins: with x.txt in
        // both a.b/c and d.e/f, the copy from d.e/f remains.
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("assets"))) copyTree(aar.resolve("assets"), assets);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        aapt.addAll(List.of("-A", assets.toString()));
        for (Path aar : aars) {
            Path aarRes = aar.resolve("res");
            // Each AAR's res goes in as its own -S, either unchanged or, when forAapt must rewrite
            // it, as a copy under target/aar-res/G/A.
            if (Files.isDirectory(aarRes)) aapt.addAll(List.of("-S", forAapt(aarRes, target.resolve("aar-res").resolve(aarDir.relativize(aar))).toString()));
        }
        // aapt prints straight to this console; a nonzero exit aborts before the stamp is written.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // These are the app's linked symbols, with the ids that resources.ap_ holds; every
        // generated R takes its values from here.
        Map<String, List<String[]>> symbols = readSymbols(gen.resolve("R.txt"));
        addLStar(symbols);
        Path rSrc = target.resolve("r-src");
        deleteTree(rSrc);
        List<Path> rFiles = new ArrayList<>();
        // Each app package gets every symbol, since a null filter keeps all.
        for (String pkg : appPackages) rFiles.add(writeR(rSrc, pkg, symbols, null));
        for (Path aar : aars) {
            Path aarSymbols = aar.resolve("R.txt");
            // An AAR needs both its manifest, for the package, and its own R.txt, for the names
            // that belong to it.
            if (!Files.exists(aar.resolve("AndroidManifest.xml")) || !Files.exists(aarSymbols)) continue;
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // Skips a package that already has a full R, and an AAR whose R.txt is empty.
            if (appPackages.contains(pkg) || Files.size(aarSymbols) == 0) continue;
            Set<String> names = new HashSet<>();
            // Each line gives a type/name key, e.g. "int string hello 0x0" gives string/hello.
            // Values come from the app's symbols, so they match resources.ap_, and a name missing
            // there yields no field.
            for (String line : Files.readAllLines(aarSymbols)) {
                String[] f = line.split(" ", 4);
                if (f.length >= 3) names.add(f[1] + "/" + f[2]);
            }
            rFiles.add(writeR(rSrc, pkg, symbols, names));
        }
        deleteTree(rClasses);
        Files.createDirectories(rClasses);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // --release 17 compiles against the Java 17 API; annotation processing is off, as the
        // generated R sources carry no annotations.
        List<String> options = new ArrayList<>(List.of("-d", rClasses.toString(), "-proc:none", "-nowarn", "--release", "17"));
        rFiles.forEach(f -> options.add(f.toString()));
        // JavaCompiler.run returns 0 on success.
        if (javac.run(null, null, null, options.toArray(new String[0])) != 0) throw new IllegalStateException("javac R failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points Robolectric at the app manifest, the APK aapt linked, the merged assets dir and
        // the manifest package; the file sits on the test classpath at com/android/tools.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n");
        copyTree(rClasses, classes);
        // Written last, so a failure anywhere above leaves a stamp that no longer matches, and the
        // next run redoes everything.
        Files.writeString(stamp, wanted);
        System.out.println("R for " + rFiles.size() + " packages");
    }

    /** src/main/java into target/src, less the files that skipped-sources.txt names (first word of each line). */
    static void copySources(Path base, Path out) throws IOException {
        Set<String> skipped = new HashSet<>();
        Path list = base.resolve("skipped-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                // Only the first word counts, as a path relative to BASEDIR, so
                // "src/main/java/a/B.kt note" skips src/main/java/a/B.kt.
                skipped.add(line.split("\\s+", 2)[0]);
            }
        }
        // The output is rebuilt from scratch, so a source removed since the last run leaves no
        // stale copy, and Files.copy never meets an existing file.
        deleteTree(out);
        Path java = base.resolve("src/main/java");
        int copied = 0;
        try (Stream<Path> s = Files.walk(java)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Compared as text with the platform's separator, so skip-list entries must use
                // it.
                if (skipped.contains(base.relativize(f).toString())) continue;
                Path to = out.resolve(java.relativize(f));
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                copied++;
            }
        }
        System.out.println("sources: " + copied + " copied, " + skipped.size() + " in the skip list");
    }

    /**
     * Matches a whole import line of R or of a nested R class, with or without a semicolon:
     * "import a.b.R.string" gives a.b.
     */
    static final Pattern R_IMPORT = Pattern.compile("^import\\s+([\\w.]+)\\.R(\\.\\w+)*\\s*;?\\s*$", Pattern.MULTILINE);
    /**
     * A qualified use such as a.b.R.string.x gives a.b; each segment must start with a lowercase
     * letter or underscore, which keeps a class name such as Foo.R out.
     */
    static final Pattern R_QUALIFIED = Pattern.compile("\\b((?:[a-z_]\\w*\\.)*[a-z_]\\w*)\\.R\\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|plurals|raw|string|style|styleable|xml)\\b");
    /**
     * An unqualified R.<type>. that no letter, digit, underscore or dot precedes.
     */
    static final Pattern R_PLAIN = Pattern.compile("(?<![\\w.])R\\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|plurals|raw|string|style|styleable|xml)\\.");
    static final Pattern PACKAGE = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);

    /** Every package the sources take R from: imported, fully qualified, or their own. */
    static SortedSet<String> rPackages(Path src) throws IOException {
        SortedSet<String> packages = new TreeSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Cheap text test that spares the regexes on files that never mention R.
                if (!text.contains("R.")) continue;
                boolean imported = false;
                Matcher m = R_IMPORT.matcher(text);
                while (m.find()) { packages.add(m.group(1)); imported = true; }
                m = R_QUALIFIED.matcher(text);
                while (m.find()) packages.add(m.group(1));
                Matcher pkg = PACKAGE.matcher(text);
                // A file's own package counts only when the file imports no R and uses R
                // unqualified, since R then resolves within that package.
                if (!imported && pkg.find() && R_PLAIN.matcher(text).find()) packages.add(pkg.group(1));
            }
        }
        // Drops android and any other package whose name starts with android but not androidx.
        packages.removeIf(p -> p.startsWith("android") && !p.startsWith("androidx"));
        return packages;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the text, and returns an empty string when
        // there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** R.txt: "int type name value" or "int[] styleable name { ... }", by type. */
    static Map<String, List<String[]>> readSymbols(Path rTxt) throws IOException {
        // TreeMap keeps the types sorted by name, which orders the nested classes in each
        // generated R.
        Map<String, List<String[]>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // At most four fields, so an array's braces stay whole: "int[] styleable Foo { 0x1,
            // 0x2 }" gives Foo and "{ 0x1, 0x2 }".
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f);
        }
        return byType;
    }

    /**
     * aapt drops android:lStar (API 31) from ColorStateListItem, which androidx.core and material read
     * by index. It goes back into R with its framework id, in id order, so those reads find no value
     * instead of no field.
     */
    static void addLStar(Map<String, List<String[]>> symbols) {
        String name = "ColorStateListItem";
        List<String[]> styleables = symbols.getOrDefault("styleable", List.of());
        String[] array = styleables.stream().filter(f -> f[0].equals("int[]") && f[2].equals(name)).findFirst().orElse(null);
        // Returns when there is no such array or an lStar index field already exists, so a second
        // call changes nothing.
        if (array == null || styleables.stream().anyMatch(f -> f[2].equals(name + "_android_lStar"))) return;
        List<String> ids = new ArrayList<>(List.of(array[3].replaceAll("[{}\\s]", "").split(",")));
        int at = 0;
        while (at < ids.size() && Integer.decode(ids.get(at)) < 0x01010647) at++;
        // With ids A, B and C where only C is above it, at is 2 and the array becomes A, B, lStar,
        // C.
        ids.add(at, "0x01010647");
        array[3] = "{ " + String.join(", ", ids) + " }";
        for (String[] f : styleables) {
            // In that example the index field for C moves from 2 to 3, so every index field still
            // names its own id.
            if (f[0].equals("int") && f[2].startsWith(name + "_") && Integer.parseInt(f[3].trim()) >= at) f[3] = String.valueOf(Integer.parseInt(f[3].trim()) + 1);
        }
        // Added to the very list the map holds, so writeR emits it.
        styleables.add(new String[] {"int", "styleable", name + "_android_lStar", String.valueOf(at)});
    }

    /**
     * Writes one R.java in the package's directory under root; only, when not null, holds the
     * type/name keys to keep.
     */
    static Path writeR(Path root, String pkg, Map<String, List<String[]>> symbols, Set<String> only) throws IOException {
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String[]>> type : symbols.entrySet()) {
            // A nested class is written for each type even when the filter leaves it empty.
            out.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String[] f : type.getValue()) {
                if (only != null && !only.contains(f[1] + "/" + f[2])) continue;
                // An array field comes out as "public static final int[] Foo = new int[] { 0x1,
                // 0x2 };".
                out.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(f[0].equals("int[]") ? "new int[] " + f[3] : f[3]).append(";\n");
            }
            out.append("  }\n");
        }
        out.append("}\n");
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
        return file;
    }

    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");

    /**
     * aapt knows API 29 and the resource syntax of its day. A res dir that uses newer syntax is copied
     * with it written the old way: no android:lStar, macros replaced by what they stand for, id items
     * and fraction dimens as item tags, no format on an android: attribute, ids that a layout names before it declares
     * them as @+id, and nothing from a folder for API 30 or later.
     */
    static Path forAapt(Path res, Path copy) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // The folder is the first path segment under res: values-v31 gives 31 and is dropped,
        // values gives 0 and stays. Any dropped file forces a copy.
        boolean dropped = files.removeIf(f -> apiLevel(res.relativize(f).getName(0).toString()) > 29);
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> changed = new HashMap<>();
        // Macros come from every XML file before any rewrite, so a use may refer to a definition
        // in another file; a later definition of the same name replaces an earlier one.
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = MACRO.matcher(text).replaceAll("");
            // Up to three passes resolve macros that name other macros; an unknown name stays as
            // written.
            for (int round = 0; round < 3 && fixed.contains("@macro/"); round++) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(fixed);
                fixed = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            fixed = fixed.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Both the self-closing and the empty open/close id tag become an id item.
            fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // A dimen ending in %, e.g. <dimen name="w">50%</dimen>, becomes <item name="w"
            // type="dimen">50%</item>.
            fixed = fixed.replaceAll("<dimen name=\"(\\w+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // Matches only when format comes before name in the tag.
            fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("<attr name=\"$1\"");
            // In layout folders every "@id/ becomes "@+id/, so the layout itself declares each id
            // it references.
            if (res.relativize(f).toString().startsWith("layout")) fixed = fixed.replace("\"@id/", "\"@+id/");
            if (!fixed.equals(text)) changed.put(f, fixed);
        }
        // With nothing changed or dropped, aapt reads the original dir and no copy is made.
        if (changed.isEmpty() && !dropped) return res;
        // The copy is rebuilt whole each time, and files from dropped folders are left out of it.
        deleteTree(copy);
        for (Path f : files) {
            Path to = copy.resolve(res.relativize(f));
            Files.createDirectories(to.getParent());
            if (changed.containsKey(f)) Files.writeString(to, changed.get(f), StandardCharsets.UTF_8);
            else Files.copy(f, to);
        }
        return copy;
    }

    static int apiLevel(String folder) {
        // Only a -vNN suffix at the very end of the folder name counts: values-night-v30 gives 30,
        // and no suffix gives 0.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Mirrors the regular files of from under to, overwriting same-path files and leaving the
     * other files in to alone.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path file = to.resolve(from.relativize(f));
                Files.createDirectories(file.getParent());
                Files.copy(f, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits children before their parent, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Lowercase hex SHA-256 of the UTF-8 text, used to compare stamps.
     */
    static String sha(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets a nested ZipInputStream read an entry without closing the outer stream. */
    static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() { }
    }
}
