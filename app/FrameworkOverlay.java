import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Writes the resources of a small overlay for package android (id 0x01) naming the framework
 * resources newer than Debian's framework-res.apk that library resources refer to, each with its
 * real id as android-all's android.R gives it. Args: android-all jar, list file (type/name), out dir.
 */
public class FrameworkOverlay {
  public static void main(String[] args) throws Exception {
    ClassLoader loader = new URLClassLoader(new URL[] {Paths.get(args[0]).toUri().toURL()}, null);
    StringBuilder pub = new StringBuilder("<resources>\n");
    StringBuilder defs = new StringBuilder("<resources>\n");
    for (String line : Files.readAllLines(Paths.get(args[1]))) {
      if (line.isBlank()) continue;
      String[] tn = line.trim().split("/");
      Field f = loader.loadClass("android.R$" + tn[0]).getField(tn[1]);
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], f.getInt(null)));
      switch (tn[0]) {
        case "attr": defs.append("  <attr name=\"" + tn[1] + "\" format=\"float|dimension|integer|reference|color|string|boolean\"/>\n"); break;
        case "color": defs.append("  <color name=\"" + tn[1] + "\">#ff808080</color>\n"); break;
        case "dimen": defs.append("  <dimen name=\"" + tn[1] + "\">0dp</dimen>\n"); break;
        case "string": defs.append("  <string name=\"" + tn[1] + "\">" + tn[1] + "</string>\n"); break;
        default: defs.append("  <item type=\"" + tn[0] + "\" name=\"" + tn[1] + "\"/>\n");
      }
    }
    Path values = Files.createDirectories(Paths.get(args[2], "res", "values"));
    Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
    Files.writeString(values.resolve("defs.xml"), defs.append("</resources>\n"));
    Files.writeString(Paths.get(args[2], "AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
  }
}
