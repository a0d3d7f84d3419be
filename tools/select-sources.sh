#!/usr/bin/env bash
# Lays out the source set the build compiles: every path listed in sources.txt (relative to src/main/java,
# one a line, # comments) is linked into target/src-main. Packages come into the build by being listed.
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
OUT=$2/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
sed 's/#.*//; /^[[:space:]]*$/d' "$BASEDIR/sources.txt" | while read -r p; do
  src=$BASEDIR/src/main/java/$p
  [ -e "$src" ] || { echo "select-sources: $p not found" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$p")"
  if [ -d "$src" ]; then mkdir -p "$OUT/$p"; cp -rs "$src"/. "$OUT/$p"/; else ln -sf "$src" "$OUT/$p"; fi
done
