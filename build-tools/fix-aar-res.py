"""Rewrites the few forms in an AAR's res/values that Debian's aapt 1 rejects (called by prepare-android.sh)."""
import os
import re
import sys

for root, _, files in os.walk(sys.argv[1]):
    if "values" not in os.path.basename(root):
        continue
    for name in files:
        path = os.path.join(root, name)
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
