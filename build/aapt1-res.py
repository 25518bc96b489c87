"""Rewrites AAR resource files that aapt2 accepts and Debian's aapt 1 rejects (called by build/android.sh)."""
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
    new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)%</dimen>', r'<item name="\1" type="fraction">\2%</item>', new)
    new = re.sub(r'<macro\b[^>]*>.*?</macro>', '', new, flags=re.S)
    if "/layout" in path.replace("\\", "/"):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
