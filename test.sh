#!/bin/sh
# One scenario per job on the typed server; each checks the end of what it printed.
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/cp 2>&1 || exit 1
echo
pass=0 fail=0 o="overworld 2 0 64 0" m="unknown command: m"
t() {
	out=$(echo "$1" | java -cp target/classes:$(cat target/cp) cpw.mods.modlauncher.Launcher | tr '\n' '|')
	case "$out" in *"$2|") pass=$((pass+1)) ;; *) fail=$((fail+1)); echo "FAILED $1: $out" ;; esac
}
t "start 0 64 0 tick 3 abort 0 64 0 tick 39 m tick 1 m tick 19 m tick 1" "$o 2|$m|$o 1|$m|$m|$o -1|$o -1"
t "start 0 64 0 tick 5 abort 0 64 0 start 0 64 0 tick 1" "$o 3|$o 4"
t "start 0 64 0 tick 3 stop 0 64 0 start 0 64 0 tick 1" "$o 2|overworld broken 0 64 0|overworld 3 0 64 0 1"
t "start 0 64 0 tick 20" "$o 9|$o -1|overworld broken 0 64 0|$o 10"
t "start 0 64 0 tick 5 abort 0 64 0 level nether start 0 64 0 tick 2" "$o 3|nether 3 0 64 0 1"
t "m abort 0 64 0 tick 60 start 0 64 0 tick 1" "$m|$o 1"
echo "$pass passed, $fail failed"
[ $fail = 0 ]
