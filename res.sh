#!/bin/sh
# Run by Maven in target/: puts the classes of every AAR on the class path (target/classes) and makes
# R (target/gen) and the resource apk that Robolectric loads (target/res.apk) with Debian's aapt.
set -e
mkdir -p gen classes aar-x
res=""
packages=""
for aar in aar/*.aar; do
	dir=aar-x/$(basename "$aar" .aar)
	rm -rf "$dir"
	unzip -q "$aar" -d "$dir"
	[ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d classes
	[ ! -d "$dir/res" ] || res="$res -S $dir/res"
	packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt p -f -m --auto-add-overlay --extra-packages "${packages#:}" -M ../src/main/AndroidManifest.xml \
	-S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
