#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes go to the class path, i.e. the classes folder), then
# links src/main/res with the unpacked AARs' res/ through Debian's aapt (API 29 framework):
# writes R.java for the app, every library package and the project packages that use R, the resource apk,
# and com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
out=$(cd "$1" && pwd)
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
project_packages="app.presentation app.dialog.lite app.ui.devices app.ui.util app.resources com.alvivel.core.keyboard.presentation
 com.alvivel.core.management.presentation com.alvivel.core.management.presentation.fragments
 com.alvivel.core.menu.presentation com.alvivel.core.menu.annulment.presentation
 com.alvivel.core.menu.annulment.presentation.fragment com.alvivel.core.menu.closure.presentation.fragment
 com.alvivel.core.menu.parameteres.presentation com.alvivel.core.menu.purchase.presentation
 com.alvivel.core.menu.purchase.presentation.fragment com.alvivel.core.menu.report.presentation
 com.alvivel.core.registration.presentation com.alvivel.core.registration.presentation.fragment
 com.alvivel.core.ticket.presentation com.alvivel.core.transaction.presentation app.ui.common.menu.resources
 app.core.common.resources.ids com.alvivel.core.splash.screen.presentation com.alvivel.core.menu.batches.presentation"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; python3 -m zipfile -e "$f" "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$out/classes"
    done
  fi
done
args=(-S "$top/src/main/res")
packages=($project_packages)
for aar in "$out"/aars/*/; do
  # aapt 1 reads <id name=".."/> only as <item type="id" name=".."/>
  find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1))
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$out/staged-src" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$out/staged-src" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.alvivel.mpos
PROPS
