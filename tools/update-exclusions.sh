#!/bin/bash
# Recomputes build-exclusions.txt: compiles everything from clean classes, puts the files that fail
# on the list, and repeats until the rest compiles (Kotlin first, then Java). Run from the repo root.
# Files named in tools/always-exclude.txt (duplicates of a built copy) stay on the list from the start.
set -u
dir=target/exclusions-run
ex=$dir/exclusions.txt
mkdir -p $dir && cp tools/always-exclude.txt $ex
for i in $(seq 1 40); do
  rm -rf $dir/classes $dir/test-classes
  mvn -B -o -q compile -Dbuild.dir=$PWD/$dir -Dexclusions.file=$PWD/$ex > $dir/build.log 2>&1 && break
  grep -oE "$PWD/$dir/staged-src/[^:]+\.(kt|java)" $dir/build.log | sed "s|$PWD/$dir/staged-src/||" | sort -u > $ex.new
  [ -s $ex.new ] || { echo "the build failed without a file to blame:"; grep ERROR $dir/build.log | head; exit 1; }
  sort -u $ex $ex.new -o $ex
done
sort -u $ex tools/always-exclude.txt > build-exclusions.txt
echo "$(wc -l < build-exclusions.txt) files on build-exclusions.txt"
