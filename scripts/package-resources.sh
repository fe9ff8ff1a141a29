#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX AARs that Maven copied into
# target/aars, then has Debian's aapt package the manifest and resources into target/resources.ap_
# and write the R classes of the libraries whose view-tree ids ComponentActivity sets.
set -euo pipefail
target=$1
classes=$target/aar-classes
rm -rf "$classes" "$target/aar-res" "$target/aapt-r" "$target/generated-sources/aapt"
mkdir -p "$classes" "$target/aar-res" "$target/aapt-r" "$target/generated-sources/aapt"
extra=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  case $name in
    activity-*|lifecycle-runtime-android-*|lifecycle-viewmodel-android-*|savedstate-*)
      # aapt v1 reads <id name=…/> only as <item type="id" name=…/>.
      cp -r "$dir/res" "$target/aar-res/$name"
      find "$target/aar-res/$name" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      extra+=(-S "$target/aar-res/$name") ;;
  esac
done
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${extra[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" -J "$target/aapt-r"
# The app's own R is the checked-in src/main/java/com/dalnerex/R.java. ComponentActivity tags its
# views with the ids of these libraries' R classes, which hold the same merged resources.
for package in androidx.activity androidx.lifecycle.runtime androidx.lifecycle.viewmodel androidx.savedstate; do
  dir=$target/generated-sources/aapt/${package//.//}
  mkdir -p "$dir"
  find "$target/aapt-r" -name R.java -exec sed "s/^package .*;/package $package;/" {} \; > "$dir/R.java"
done
