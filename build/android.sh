#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, rewrites old support-library references to androidx,
# links the app's and the libraries' resources with aapt into target/resources.ap_ and R.java,
# and puts the libraries' classes into target/classes (and Robolectric's into target/test-classes).
set -eu
shopt -s nullglob
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/libclasses $T/test-libclasses $T/generated-sources/r

if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar
  for a in $T/aars/*.aar $T/test-aars/*.aar; do
    d=$T/aar/$(basename "$(dirname "$a")")/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
  done
  rules=$T/jarjar/rules.txt
  cat > $rules <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.app.Fragment androidx.fragment.app.Fragment
rule android.support.v4.app.FragmentActivity androidx.fragment.app.FragmentActivity
rule android.support.v4.app.DialogFragment androidx.fragment.app.DialogFragment
rule android.support.v7.app.** androidx.appcompat.app.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.** androidx.core.graphics.@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView** androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
RULES
  for d in $T/aar/*/*/; do
    out=$T/libclasses
    case "$d" in $T/aar/test-aars/*) out=$T/test-libclasses ;; esac
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if unzip -p "$j" | grep -q 'android/support/' && ! unzip -l "$j" | grep -q ' android/support/'; then
        java -cp "$T/jarjar/*" org.pantsbuild.jarjar.Main process $rules "$j" "$j.jj" && mv "$j.jj" "$j"
      fi
      unzip -qqo "$j" -x 'META-INF/*' -d $out
    done
    [ -d "$d"res ] || continue
    find "$d"res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d"res -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  done
  touch $T/aar/.done
fi
cp -rlf $T/libclasses/. $T/classes/

res=() pkgs=()
refs=$(grep -rhaoE --include='*.class' '[A-Za-z0-9_/]+/R\$' $T/libclasses | sort -u)
for d in $T/aar/aars/*/; do
  [ -d "$d"res ] || continue
  res+=(-S "$d"res)
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -s "$d"R.txt ] && grep -qF "${p//.//}/R\$" <<< "$refs"; then
    pkgs+=("$p")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
