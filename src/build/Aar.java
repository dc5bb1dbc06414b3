/*
 * Runs in four stages that must go in this order. First it unpacks the main AARs. Then it unpacks
 * the test AARs, skipping any whose folder name matches a main one. Next it runs aapt over the
 * app's resources and the main AARs' resources. Last, it writes per-package R classes from the
 * R.txt that aapt left in target/aapt. The list of main AAR folders returned by unpack is the
 * state shared between the stages: it drives the skip check, the extra -S folders and libraryR.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom before compiling: unpacks each AAR that Maven copied to target/aar-files/{main,test},
 * puts its classes.jar and libs/*.jar classes into target/classes (test-only AARs: target/test-classes), links the
 * app's and the AARs' resources with Debian's aapt 1 into the R classes and target/resources.ap_, and writes one R
 * class per library package with the ids of the app's table (what the Android Gradle plugin does for libraries).
 * Usage: java src/build/Aar.java BASEDIR FRAMEWORK_RES_APK
 */
public class Aar {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        // Passing null as skip unpacks every main AAR; the returned folders are reused below.
        List<Path> main = unpack(target.resolve("aar-files/main"), target.resolve("aar/main"), target.resolve("classes"), null);
        // Test AARs whose name-without-extension equals a main AAR's folder name are skipped, so
        // their classes stay only in target/classes.
        unpack(target.resolve("aar-files/test"), target.resolve("aar/test"), target.resolve("test-classes"), main);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        // Only main AARs that ship a res folder add a -S entry; each comes after the app's own
        // src/main/res.
        for (Path aar : main) if (Files.isDirectory(aar.resolve("res"))) { cmd.add("-S"); cmd.add(aar.resolve("res").toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Path r = target.resolve("generated-sources/r"), symbols = target.resolve("aapt");
        Files.createDirectories(r);
        Files.createDirectories(symbols);
        // Because of --extra-packages, aapt also writes R classes for the two listed packages with
        // the same ids. --output-text-symbols writes the R.txt that libraryR reads.
        cmd.addAll(List.of("--extra-packages", "com.calrora.library:com.seltetix.nim", "--output-text-symbols", symbols.toString(),
                "-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so aapt cannot stall on a full pipe; stderr is
        // merged in so the failure message carries everything.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + log);
        libraryR(symbols.resolve("R.txt"), main, r);
    }

    /** Unzips each AAR of from into its own folder of to, and its jars' classes into classes; skips those in skip. */
    static List<Path> unpack(Path from, Path to, Path classes, List<Path> skip) throws IOException {
        List<Path> dirs = new ArrayList<>();
        // A missing source folder yields an empty list, so a build without test AARs still works.
        if (!Files.isDirectory(from)) return dirs;
        List<Path> aars;
        // Sorting fixes the unpack order, and with it which file wins when two jars hold the same
        // entry.
        try (Stream<Path> s = Files.list(from)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) {
            // For example, "lib-1.0.aar" becomes the folder name "lib-1.0", which is also the key
            // the skip check compares.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            if (skip != null && skip.stream().anyMatch(d -> d.getFileName().toString().equals(name))) continue;
            Path dir = to.resolve(name);
            unzip(Files.newInputStream(aar), dir);
            dirs.add(dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            }
            // Every jar goes into the same classes folder with replacement, so a later jar or AAR
            // overwrites an equal entry from an earlier one.
            for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
        }
        return dirs;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Normalizing turns "a/../b" into "b" before the prefix check, so an entry
                // containing ".." is compared by where it really lands.
                Path out = dir.resolve(e.getName()).normalize();
                // Entries resolving outside dir are dropped, and so are META-INF signature files
                // (.SF).
                if (!out.startsWith(dir) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent folders are made here because zips need not list directory entries before
                // their files.
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** One R.java per library package, holding that library's R.txt symbols with the app's ids. */
    static void libraryR(Path appR, List<Path> aars, Path out) throws IOException {
        Map<String, String[]> app = new HashMap<>(); // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(appR, StandardCharsets.UTF_8)) {
            // A limit of 4 keeps the value whole: "int[] styleable Foo { 0x1, 0x2 }" splits into
            // "int[]", "styleable", "Foo" and "{ 0x1, 0x2 }".
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        Pattern pkg = Pattern.compile("\\spackage=\"([^\"]+)\"");
        Map<String, TreeMap<String, TreeMap<String, String[]>>> byPackage = new TreeMap<>();
        for (Path dir : aars) {
            Path rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            // An AAR needs a non-empty R.txt and a manifest to get an R class; otherwise it is
            // skipped.
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            if (!m.find()) continue;
            // Two AARs that declare the same package are merged into one R class.
            TreeMap<String, TreeMap<String, String[]>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                String[] f = line.split(" ", 4);
                // Only symbols that also appear in the app's R.txt are kept, and their type and
                // value come from the app, not from the AAR.
                String[] v = f.length < 3 ? null : app.get(f[1] + " " + f[2]);
                if (v != null) types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String[]>>> p : byPackage.entrySet()) {
            StringBuilder b = new StringBuilder("/* Generated from the AAR's R.txt and the app's R.txt. */\npackage ")
                    .append(p.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String[]>> t : p.getValue().entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String[]> e : t.getValue().entrySet()) {
                    b.append("    public static final ").append(e.getValue()[0]).append(' ').append(e.getKey())
                            .append(" = ").append(e.getValue()[1]).append(";\n");
                }
                b.append("  }\n");
            }
            // Package "a.b.c" is written to out/a/b/c/R.java.
            Path file = out.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, b.append("}\n"));
        }
    }
}
