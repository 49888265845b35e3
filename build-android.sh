#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for, run by pom.xml in generate-sources:
# unpacks the aar libraries onto the class path (target/classes), bundles index.js into the app's assets,
# and has Debian's aapt build the app's resource table (target/meclov.ap_) with the libraries' resources,
# and their R classes (target/generated-sources/r). Arguments: the aars' class path, Robolectric's android-all jar.
set -euo pipefail
shopt -s nullglob
aars=$1 android_all=$2
rm -rf target/aar target/framework target/assets target/generated-sources/r
mkdir -p target/aar target/classes target/framework target/assets target/generated-sources/r

res=() packages=()
for aar in ${aars//:/ }; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -x 'jni/*' 'prefab/*' -d "$dir" 2>/dev/null  # (the .so files cannot load on the JVM)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows no <id name=".."/> shorthand.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# aapt cannot open the whole android-all jar: it gets the framework's resource table alone.
unzip -qo "$android_all" resources.arsc AndroidManifest.xml -d target/framework
jar --create --no-compress --no-manifest --file target/framework.zip -C target/framework .

npx react-native bundle --platform android --dev false --entry-file index.js \
  --bundle-output target/assets/index.android.bundle

aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I target/framework.zip -A target/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/meclov.ap_ -m -J target/generated-sources/r
# The committed R.java holds the app's own ids.
rm target/generated-sources/r/com/allatix/meclov/R.java
