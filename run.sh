#!/usr/bin/env bash
# Runs MISP in MicroEmulator, together with the sync-server stand-in.
#
#   ./run.sh [MicroEmulator options...]      e.g. ./run.sh --rms memory --quit
#
# What it does:
#   1. builds if needed: mvn compile (target/classes) and the class path (target/cp.txt);
#   2. starts the sync server (syncserver.SyncServer <port>) in the background;
#   3. starts MicroEmulator with the SMS stand-in (--impl smsstub.SmsConnector), the
#      address-book stand-in (javax.microedition.pim in target/classes, enabled by
#      -Dmicroedition.pim.version=1.0) and the app properties from misp.jad;
#   4. stops the server (and an Xvfb it started) when the emulator exits.
#
# Environment:
#   MISP_PORT=9999    server port; MISP-Server in misp.jad is rewritten to match
#   MISP_PIM=0        run as on a phone without an address book (no -Dmicroedition.pim.version)
#   MISP_REBUILD=1    always run the Maven build first
#   DISPLAY           X display for the emulator window. If unset, Xvfb :99 is started
#                     when installed (screenshot: DISPLAY=:99 import -window root shot.png;
#                     keys: DISPLAY=:99 xdotool key Down), otherwise the emulator runs --headless.
#   JAVA              java command (default: java)
#
# Options given to the script go to MicroEmulator before the MIDlet class name,
# e.g. --rms memory (keep no records; else they are kept in ~/.microemulator/suite-null),
# --quit (exit the JVM when the MIDlet exits), --headless (no window).
set -e
cd "$(dirname "$0")"

JAVA=${JAVA:-java}
PORT=${MISP_PORT:-9999}
EMU_PID=
SERVER_PID=
XVFB_PID=

cleanup() {
    for pid in $EMU_PID $SERVER_PID $XVFB_PID; do
        kill "$pid" 2>/dev/null || true
    done
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

# 1. build
stamp=target/classes/misp/MISP.class
if [ "${MISP_REBUILD:-0}" = 1 ] || [ ! -f "$stamp" ] || [ ! -s target/cp.txt ] \
        || [ -n "$(find src stubs pom.xml -newer "$stamp" -type f 2>/dev/null | head -n 1)" ]; then
    echo "run.sh: building" >&2
    mvn -q -B -DskipTests compile
    mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
fi
CP="target/classes:$(cat target/cp.txt)"

# app properties (MISP-Server follows MISP_PORT)
JAD=misp.jad
if [ "$PORT" != 9999 ]; then
    JAD=target/misp-run.jad
    sed "s#^MISP-Server:.*#MISP-Server: socket://127.0.0.1:$PORT#" misp.jad > "$JAD"
fi

# 2. sync server
if [ -f target/classes/syncserver/SyncServer.class ]; then
    "$JAVA" -cp target/classes syncserver.SyncServer "$PORT" &
    SERVER_PID=$!
    sleep 1
    if ! kill -0 "$SERVER_PID" 2>/dev/null; then
        echo "run.sh: the sync server did not start (port $PORT in use?)" >&2
        SERVER_PID=
        exit 1
    fi
else
    echo "run.sh: no syncserver.SyncServer in target/classes; running without server" >&2
fi

# display
HEADLESS=
case " $* " in *" --headless "*) HEADLESS=1 ;; esac
if [ -z "$HEADLESS" ] && [ -z "$DISPLAY" ]; then
    if ! command -v Xvfb >/dev/null 2>&1 && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
        echo "run.sh: installing Xvfb and a Chinese font" >&2
        { apt-get install -y -q xvfb fonts-droid-fallback || { apt-get update -q && apt-get install -y -q xvfb fonts-droid-fallback; }; } >/dev/null 2>&1 || true
    fi
    if command -v Xvfb >/dev/null 2>&1; then
        if [ ! -e /tmp/.X99-lock ]; then
            Xvfb :99 -screen 0 1024x768x24 -nolisten tcp >/dev/null 2>&1 &
            XVFB_PID=$!
            sleep 1
        fi
        export DISPLAY=:99
        echo "run.sh: emulator window on DISPLAY=:99 (Xvfb)" >&2
    else
        echo "run.sh: no DISPLAY and no Xvfb; running --headless" >&2
        set -- --headless "$@"
    fi
fi

# 3. emulator
PIM_OPT=-Dmicroedition.pim.version=1.0
if [ "${MISP_PIM:-1}" = 0 ]; then PIM_OPT=; fi
# (in the background, so that INT/TERM to this script stop the emulator and the server too)
"$JAVA" $PIM_OPT -cp "$CP" org.microemu.app.Main \
    --impl smsstub.SmsConnector "$@" misp.MISP --propertiesjad "$JAD" </dev/null &
EMU_PID=$!
rc=0
wait "$EMU_PID" || rc=$?
EMU_PID=
exit "$rc"
