#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# generates R for the app and every AAR package with Debian's aapt (see README).
set -euo pipefail
base=$1; target=$2; frameworkres=$3
cd "$target"
extra=com.dorlarex.nydxp:com.dorlarex.Ezhushou
resdirs=()
for kind in main test; do
  classes=classes; [ "$kind" = test ] && classes=test-classes
  mkdir -p "$classes"
  for aar in aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
      done
      if [ -d "$dir/res" ]; then
        # aapt 10 reads no aapt2-era syntax
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's/<id name=/<item type="id" name=/g' \
          -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
          -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
      fi
    fi
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      resdirs+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        extra="$extra:$pkg"
      fi
    fi
  done
done
mkdir -p generated-sources/r
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$frameworkres" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" -J generated-sources/r \
  --extra-packages "$extra" -F resources.ap_
