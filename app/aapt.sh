#!/usr/bin/env bash
# Generates the R classes and the binary resources (target/resources.ap_) with Debian's aapt 1,
# and Robolectric's test_config.properties. Argument: the android-all jar.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
t=$app/target
fw=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
quiet() { grep -v -e 'entry count' -e 'ResourceType W' -e 'Package not found for resource' -e '^warning: string' >&2 || true; }
rm -rf "$gen" "$t/overlay"
mkdir -p "$gen"
# Framework resources newer than framework-res.apk that library resources name, with their real ids.
java "$app/FrameworkOverlay.java" "$1" "$app/framework-overlay.txt" "$t/overlay"
aapt package -f -x -M "$t/overlay/AndroidManifest.xml" -S "$t/overlay/res" -I "$fw" -F "$t/overlay.apk" 2> >(quiet)
libres=()
for d in "$root"/libs/target/aar-res/*/res; do libres+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$fw" -I "$t/overlay.apk" \
  -J "$gen" -F "$t/resources.ap_" -S "$root/src/main/res" "${libres[@]}" \
  --extra-packages app:app.resources2:app.ui.binding 2> >(quiet)
# The app's R classes keep their nested classes open so that each library's small R can extend them.
find "$gen" -name R.java -exec sed -i 's/public static final class/public static class/' {} +
main=$gen/com/ixbedor/mobile30/R.java
nested=$(grep -o 'public static class [a-z_]*' "$main" | awk '{print $4}')
while read -r name pkg; do
  dir=$gen/${pkg//.//}
  [ -e "$dir/R.java" ] && continue
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for n in $nested; do echo "  public static class $n extends com.ixbedor.mobile30.R.$n {}"; done
    echo "}"; } > "$dir/R.java"
done < "$root/libs/target/aar-packages.txt"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixbedor.mobile30\n' \
  "$root/src/main/AndroidManifest.xml" "$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
