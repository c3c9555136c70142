/*
 * Jars are unpacked as soon as the zip walk meets them, while resource entries are held in memory
 * until the whole archive has been read. Macros are then gathered from every XML resource of that
 * archive before any file is rewritten, so a file may use a macro defined in a file that sorts
 * after it. Archives run in sorted path order, so when two archives hold the same class file, the
 * later one's copy is kept.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks each AAR in target/aars: classes.jar and libs/*.jar into target/classes, res/ into
 * target/aar-res/NAME (rewritten for Debian's aapt 1, which predates aapt2's forms), and the
 * package of each library that has resources into target/aar-packages.txt.
 */
public class UnpackAars {
  /**
   * Captures a macro's name and its body up to the next tag; a body containing markup does not
   * match, so that macro is neither collected nor removed.
   */
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
  /**
   * Matches both the self-closed and the empty-bodied form; an id with text inside is left as it
   * is.
   */
  static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * One alternative for each attribute order, format before or after name; only one of the two
   * groups is set in a match.
   */
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|<attr\\s+(name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
  /**
   * E.g. a dimen named w holding 50% becomes an item of type dimen with fraction format holding
   * 50%.
   */
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
  /**
   * Only the first package attribute in the manifest text is used.
   */
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

  public static void main(String[] args) throws IOException {
    Path target = Paths.get(args[0]);
    Path classes = Files.createDirectories(target.resolve("classes"));
    Path resRoot = target.resolve("aar-res");
    StringBuilder packages = new StringBuilder();
    List<Path> aars = new ArrayList<>();
    // Only files ending in .aar directly in target/aars are picked up.
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aars"), "*.aar")) {
      ds.forEach(aars::add);
    }
    // Sorting fixes the order of lines in aar-packages.txt and decides which archive's class files
    // are kept on name clashes.
    Collections.sort(aars);
    for (Path aar : aars) {
      // E.g. core-1.2.aar gives core-1.2, which names the output directory and starts the package
      // line.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // The TreeMap keeps resource paths sorted, so the macro pass and the writes visit them in a
      // fixed order.
      Map<String, byte[]> res = new TreeMap<>();
      String manifest = "";
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // classes.jar and every jar under libs/ all go into the same classes directory.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(zip.getInputStream(e), classes);
          } else if (n.startsWith("res/")) {
            // The key drops the res/ prefix, e.g. res/values/values.xml is stored as
            // values/values.xml.
            res.put(n.substring(4), zip.getInputStream(e).readAllBytes());
          } else if (n.equals("AndroidManifest.xml")) {
            // With no manifest this stays empty, so PACKAGE finds nothing and no package line is
            // written.
            manifest = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
          }
        }
      }
      // Its classes have already been extracted above, but the archive gets no resource directory
      // and no package line.
      if (res.isEmpty()) continue;
      Matcher pm = PACKAGE.matcher(manifest);
      if (pm.find()) packages.append(name).append(' ').append(pm.group(1)).append('\n');
      // Macros are collected per archive; when two files define the same name, the one that sorts
      // later wins.
      Map<String, String> macros = new HashMap<>();
      for (Map.Entry<String, byte[]> r : res.entrySet()) {
        if (r.getKey().endsWith(".xml")) {
          Matcher m = MACRO.matcher(new String(r.getValue(), "UTF-8"));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
      Path dir = resRoot.resolve(name).resolve("res");
      for (Map.Entry<String, byte[]> r : res.entrySet()) {
        Path out = dir.resolve(r.getKey());
        Files.createDirectories(out.getParent());
        byte[] data = r.getValue();
        if (r.getKey().endsWith(".xml")) {
          String s = new String(data, "UTF-8");
          // Also matches qualified directories such as values-v21.
          if (r.getKey().startsWith("values")) {
            s = MACRO.matcher(s).replaceAll("");
            s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // E.g. an attr with format x and name android:y becomes an attr with only name
            // android:y, and everything after the match is kept.
            s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(m -> "<attr " + (m.group(1) != null ? m.group(1) : m.group(2)));
            s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
          } else {
            // Only quoted values that begin with @id/ are changed, so each id gets declared where
            // it is referenced.
            s = s.replace("\"@id/", "\"@+id/");
          }
          // The quote or < after the name keeps a macro a from also rewriting a reference to a
          // macro ab.
          for (Map.Entry<String, String> m : macros.entrySet()) {
            s = s.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"")
                .replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
          }
          // Files that are not XML are written with their bytes unchanged.
          data = s.getBytes("UTF-8");
        }
        Files.write(out, data);
      }
    }
    // Written once, after the last archive; it is empty when no archive yields a package line.
    Files.writeString(target.resolve("aar-packages.txt"), packages);
  }

  static void unjar(InputStream in, Path to) throws IOException {
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      // && binds tighter than ||: META-INF/MANIFEST.MF is skipped, while META-INF/services/x and a
      // .kotlin_module file under META-INF are kept.
      if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
      Path out = to.resolve(n);
      Files.createDirectories(out.getParent());
      // Files.copy reads only the current entry, because the ZipInputStream stops at the entry
      // boundary.
      Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
