#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class path (target/classes),
# and links src/main/res with their resources through Debian's aapt into target/resources.ap_ and R.java files.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/aars $t/classes $t/test-aar-classes $t/generated-sources/r
unpack() { # unpack AAR INTO-CLASSES
  local name; name=$(basename "$1" .aar)
  local d=$t/aars/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    # aapt v1 refuses <id name="x"/> in values
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
for a in $t/aar-files/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aar-files/*.aar; do unpack "$a" $t/test-aar-classes; done
res=(); pkgs=()
for d in $t/aars/*/; do
  case $d in *monitor*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
