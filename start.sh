#!/usr/bin/env bash
# Starts the app as a user would: the stubs/ ad-settings server, then the launcher activity under Robolectric.
set -u
cd "$(dirname "$0")"
java stubs/adserver/AdSettingsServer.java 8089 stubs/adserver/ad-settings.properties &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (echo > /dev/tcp/localhost/8089) 2> /dev/null && break; sleep 0.2; done
mvn -q test -Dtest=StartApp
