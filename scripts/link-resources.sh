#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aars: their classes go to TARGET/classes (the
# androidx.test ones that Robolectric brings to TARGET/test-classes), and their resources are linked
# with the app's by Debian's aapt into R classes (one per package) and TARGET/resources.ap_, which
# Robolectric reads.  Usage: link-resources.sh TARGET BASEDIR
set -euo pipefail
target=$1
base=$2
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$target/classes" "$target/test-classes"
res=()
pkgs=()
while IFS= read -r aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$target/classes
    case "$aar" in
        */androidx/test/*) out=$target/test-classes ;;
        *)
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*'; fi
    done
done < <(find "$target/aars" -name '*.aar' | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" \
    -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra"
