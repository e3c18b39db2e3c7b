#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, puts their classes on the
# class path (the output directory), links the app's resources with every AAR's res/ through Debian's aapt 1,
# and writes R for the app and each library plus Robolectric's test_config.properties.
# Usage: prepare-android.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars; unpacked=$out/aar; classes=$out/classes
rdir=$out/generated-sources/r; linked=$out/android
mkdir -p "$unpacked" "$classes" "$rdir" "$linked" "$out/test-classes/com/android/tools"

res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    # aapt 1 rejects a few newer forms: <id name=".."/>, the API 31 android:lStar, and formats on android: attrs.
    if [ -d "$dir/res" ]; then
      python3 "$(dirname "$0")/fix-aar-res.py" "$dir/res"
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$rdir" --extra-packages "$extra" -F "$linked/resources.ap_"

# The styleable keeps the library's own lStar attribute in place of the API 31 android:lStar that aapt 1 lacks;
# the index that androidx reads under the newer name is that one.
grep -rl 'ColorStateListItem_lStar = ' "$rdir" | xargs -r sed -i \
  's/public static int ColorStateListItem_lStar = \([0-9]*\);/&\n        public static int ColorStateListItem_android_lStar = \1;/'

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$linked/resources.ap_
android_custom_package=com.obrovan.mbrowser
PROPS
