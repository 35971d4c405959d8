#!/bin/bash
# Checks that every resource in the compiled .ap_ ($1) has the id R.java gives it.
# Usage (from the project root): scripts/check-res-ids.sh target/resources.ap_
[ -f "$1" ] || { echo "usage: $0 file.ap_" >&2; exit 2; }
dump=$(aapt dump resources "$1") || exit 2
echo "$dump" | awk '
NR == FNR {
  if ($0 ~ /static final class /) { t = $0; sub(/.*class /, "", t); sub(/[^A-Za-z0-9_].*/, "", t) }
  else if ($0 ~ /final int [A-Za-z0-9_]+ = [0-9]+;/) {
    n = $0; sub(/.*final int /, "", n); v = n; sub(/ .*/, "", n); sub(/.*= /, "", v); sub(/;.*/, "", v)
    r[t "/" n] = v
  }
  next
}
/spec resource 0x/ {
  k = $4; sub(/^[^:]*:/, "", k); sub(/:$/, "", k)
  h = tolower(substr($3, 3)); d = 0
  for (i = 1; i <= length(h); i++) d = d * 16 + index("0123456789abcdef", substr(h, i, 1)) - 1
  c++
  if (!(k in r)) { print "absent from R.java: " k " " $3; bad++ }
  else if (r[k] + 0 != d) { printf "mismatch: %s is %s (%d), R.java has %s\n", k, $3, d, r[k]; bad++ }
}
END { if (bad) { print bad " of " c " resources wrong"; exit 1 } print c " resources match R.java" }
' src/main/java/com/dravotor/property/manager/R.java -
