#!/usr/bin/env bash
# Resource step of the Maven-only Android build (run by exec-maven-plugin in generate-sources).
#
#  - unpacks res/, assets/, AndroidManifest.xml of every AAR that maven-dependency-plugin copied to $TARGET/aar-files
#  - writes a public.xml that pins the ids found in the hand-written library R classes under src/main/java
#    (androidx/coordinatorlayout/R.java etc.), so the resource table uses exactly those ids
#  - aapt2 compile (app res + every AAR res) and aapt2 link against the API 29 framework-res.apk
#      -> $TARGET/generated-sources/android/**/R.java  (app package; one R per library package from its R.txt, minus the pinned packages)
#      -> $TARGET/android/resources.ap_                 (binary resources + binary manifest + assets, loaded by Robolectric)
#      -> $TARGET/android/AndroidManifest.xml           (text manifest for Robolectric)
#  - com/android/tools/test_config.properties (Robolectric's build-system API); BuildConfig.java is the project's own
#
# Environment (set by the pom): BASEDIR TARGET NAMESPACE APPLICATION_ID FRAMEWORK_RES [SRC_JAVA RES_DIR ASSETS_DIR MANIFEST_IN]
# Optional files next to the pom:
#   android-extra-packages.txt   extra R packages to generate (one per line), e.g. sdk.pendo.io
#   android-skip-res.txt         AAR directory names (artifactId) whose res/ are left out, e.g. places
set -euo pipefail
trap 'echo "$(basename "$0"): failed (exit $?) at line $LINENO: $BASH_COMMAND" >&2' ERR

: "${BASEDIR:?}" "${TARGET:?}" "${NAMESPACE:?}" "${APPLICATION_ID:?}" "${FRAMEWORK_RES:?}"
AAPT2=${AAPT2:-aapt2}
SRC_JAVA=${SRC_JAVA:-$BASEDIR/src/main/java}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
MANIFEST_IN=${MANIFEST_IN:-$BASEDIR/src/main/AndroidManifest.xml}

W="$TARGET/aapt"                  # work dir
AARS="$TARGET/aars"               # unpacked AARs
GEN="$TARGET/generated-sources/android"
OUT="$TARGET/android"
TESTRES="$TARGET/generated-test-resources/android"

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# packages whose R classes are hand-written in src/main/java (with fixed numeric ids): aapt must not generate them
PINNED_PACKAGES=()
while IFS= read -r f; do
  PINNED_PACKAGES+=("$(sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' "$f" | head -1)")
done < <(find "$SRC_JAVA" -name R.java -path '*/androidx/*' 2>/dev/null | sort)

skip_res=" "
[ -f "$BASEDIR/android-skip-res.txt" ] && skip_res=" $( (grep -v '^\s*#' "$BASEDIR/android-skip-res.txt" || true) | tr '\n' ' ') "

rm -rf "$W/gen-res" "$W/app.zip" "$W/pinned.zip" "$GEN" "$OUT" "$TESTRES"
mkdir -p "$W/flat" "$W/gen-res/values" "$AARS" "$GEN" "$OUT" "$TESTRES/com/android/tools"

# ---- 1. unpack AARs (only what the resource step needs); re-unpack when the .aar is newer than its stamp
shopt -s nullglob
for d in "$AARS"/*/; do d=${d%/}; [ -f "$TARGET/aar-files/$(basename "$d").aar" ] || rm -rf "$d" "$W/flat/$(basename "$d").zip"; done
for aar in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)           # groupId.artifactId (prependGroupId + stripVersion)
  d="$AARS/$name"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d" "$W/flat/$name.zip"; mkdir -p "$d"
    unzip -q -o "$aar" 'AndroidManifest.xml' 'R.txt' 'res/*' 'assets/*' -d "$d" 2>/dev/null || true
    touch "$d/.stamp"
  fi
done

# ---- 2. public.xml from the pinned R classes (attr / id / style ...; styleable arrays are not resources)
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "$SRC_JAVA" -name R.java -path '*/androidx/*' -print0 2>/dev/null | xargs -0 -r awk '
    /public static final class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
    type != "" && type != "styleable" && /public static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      line = $0; sub(/.*public static final int /, "", line); name = line; sub(/ *=.*/, "", name)
      val = line; sub(/.*= */, "", val); sub(/;.*/, "", val)
      if (type == "style") gsub(/_/, ".", name)   # R field Widget_Support_X is style Widget.Support.X
      key = type "/" name
      if (!(key in seen)) { seen[key] = 1; printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, val }
    }'
  echo '</resources>'
} > "$W/gen-res/values/public.xml"

# ---- 3. aapt2 compile: app res, pinned-id res, every AAR res
"$AAPT2" compile --dir "$W/gen-res" -o "$W/pinned.zip"
LINK_OVERLAYS=()
EXTRA_PACKAGES=()          # full R copies made by aapt2 (android-extra-packages.txt only)
LIB_R_PKGS=(); LIB_R_TXT=()
for d in "$AARS"/*/; do
  d=${d%/}; name=$(basename "$d"); artifact=${name##*.}
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -d "$d/res" ] && [[ "$skip_res" != *" $artifact "* ]]; then
    if [ ! -f "$W/flat/$name.zip" ]; then "$AAPT2" compile --dir "$d/res" -o "$W/flat/$name.zip"; fi
    LINK_OVERLAYS+=(-R "$W/flat/$name.zip")
  fi
  # a library's classes read its own R class: generate it (step 5b) from the AAR's R.txt, unless it is hand-written (pinned)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [[ " ${PINNED_PACKAGES[*]} " != *" $pkg "* ]] && [[ " ${LIB_R_PKGS[*]:-} " != *" $pkg "* ]]; then
    LIB_R_PKGS+=("$pkg"); LIB_R_TXT+=("$d/R.txt")
  fi
done
if [ -d "$RES_DIR" ]; then
  "$AAPT2" compile --dir "$RES_DIR" -o "$W/app.zip"
  LINK_OVERLAYS+=(-R "$W/app.zip")         # last overlay wins: the app overrides the libraries
fi
if [ -f "$BASEDIR/android-extra-packages.txt" ]; then
  while IFS= read -r p; do [[ -n "$p" && "$p" != \#* ]] && EXTRA_PACKAGES+=("$p"); done < "$BASEDIR/android-extra-packages.txt"
fi

# ---- 4. text manifest for Robolectric: package = applicationId, relative class names made absolute against the namespace
sed -e "s#package=\"[^\"]*\"#package=\"$APPLICATION_ID\"#" \
    -e "s#android:name=\"\.#android:name=\"$NAMESPACE.#g" "$MANIFEST_IN" > "$OUT/AndroidManifest.xml"

# ---- 5. aapt2 link
ASSET_ARGS=()
[ -d "$ASSETS_DIR" ] && ASSET_ARGS+=(-A "$ASSETS_DIR")
for a in "$AARS"/*/assets; do ASSET_ARGS+=(-A "$a"); done
extra=$(IFS=:; echo "${EXTRA_PACKAGES[*]}")
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$OUT/AndroidManifest.xml" \
  --auto-add-overlay --java "$GEN" --custom-package "$NAMESPACE" \
  ${extra:+--extra-packages "$extra"} --output-text-symbols "$OUT/R.txt" \
  "${ASSET_ARGS[@]}" "$W/pinned.zip" "${LINK_OVERLAYS[@]}"

# ---- 5b. library R classes: only the symbols listed in the AAR's R.txt, with the final ids (like AGP does; an aapt2
#          --extra-packages copy would carry every resource of the app, ~2 MB of source per library)
for i in "${!LIB_R_PKGS[@]}"; do
  pkg=${LIB_R_PKGS[$i]}; dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { if (NF >= 3) want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      t = $2; n = $3
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); line = "    public static final int[] " n " = " v ";" }
      else line = "    public static final int " n " = " $4 ";"
      if (!(t in body)) order[++nt] = t
      body[t] = body[t] line "\n"
    }
    END {
      printf "/* generated from the AAR R.txt and the final R.txt; do not edit */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "${LIB_R_TXT[$i]}" "$OUT/R.txt" > "$dir/R.java"
done

# ---- 6. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory in 4.18.1)
cat > "$TESTRES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$NAMESPACE
EOF

echo "android-res: $(ls "$W/flat" | wc -l) AAR res sets, ${#LIB_R_PKGS[@]} library R classes (+${#EXTRA_PACKAGES[@]} full copies), pinned: ${PINNED_PACKAGES[*]:-none}"
