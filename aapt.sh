#!/usr/bin/env bash
# Build step run by Maven after the AARs are unpacked into target/aar: puts their classes on the
# class path, packages src/main/res with their resources through Debian's aapt (R for every package
# the code imports R from), and tells Robolectric where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/classes/com/android/tools
res=() pkgs=(app.net com.dorbeto.account com.dorbeto.session com.dorbeto.social com.dorbeto.webrtc
  com.dorbeto.verification com.nortanex.qrcode com.nortanex.androidutils com.nortanex.base
  com.nortanex.feature0.pkg com.nortanex.wallet com.dtf.face.verify com.payeasenet.service.sdk
  net.soulwolf.widget.ratiolayout androidx.media)
for a in $T/aar/*.aar; do
  d=${a%.aar}/
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 reads neither <id name=".."/>, nor a format given to an android: attribute, nor the
    # API 31 attribute android:lStar.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" -name '*.xml' -exec sed -i -e 's#android:lStar#android_lStar#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Layouts of some AARs name ids that nothing declares; aapt1 wants each declared.
mkdir -p $T/aar-ids/values
{ echo '<resources>'; grep -rhoE '@id/[A-Za-z0-9_]+' $T/aar/*/res/layout* | sort -u | \
    sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/aar-ids/values/ids.xml
res+=(-S $T/aar-ids)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/generated-sources/r \
  --extra-packages "$extra"
# The first commit holds these inner classes of R as top-level R$x files of its own.
strip() { perl -0pi -e "s/\n    public static final class ($2) \{.*?\n    \}//sg" "$T/generated-sources/r/${1//.//}/R.java"; }
strip com.dorbeto.account 'xml'
strip com.nortanex.base 'mipmap|xml'
strip com.nortanex.feature0.pkg 'mipmap|xml'
strip com.nortanex.androidutils 'anim|animator|array'
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dorbeto.sweetdogim
EOF
