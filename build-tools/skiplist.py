#!/usr/bin/env python3
"""Keeps skipped-sources.txt in step with what compiles.

  build-tools/skiplist.py          compile; add each file with an error to the list; repeat until the build compiles
  build-tools/skiplist.py --retry  first take back every file that isn't a .2/.3 part or a copy left out, then the same

Runs `mvn -o -q compile` (or $MVN, e.g. "flock /tmp/mvn.lock mvn"), so run one online build first.
The reason kept is the file's first error.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
LIST = 'skipped-sources.txt'
KOTLIN = re.compile(r'^\[ERROR\] file://' + re.escape(root) + r'/target/src/(\S+?):\d+:\d+ (.*)$')
JAVA = re.compile(r'^\[ERROR\] ' + re.escape(root) + r'/target/src/(\S+?):\[\d+,\d+\] (.*)$')
PART = re.compile(r'\.[23]\.(kt|java)$')
# A class that stands twice is built once; the list keeps the other copies with a reason like these.
COPY = re.compile(r'^(another copy|a repeat|an earlier version) of ')


def load():
    header, entries = [], {}
    for line in open(LIST):
        line = line.rstrip('\n')
        if line.startswith('#') or not line.strip():
            if not entries:
                header.append(line)
            continue
        path, _, reason = line.partition(' ')
        entries[path] = reason.strip()
    return header, entries


def save(header, entries):
    with open(LIST, 'w') as f:
        f.write('\n'.join(header) + '\n')
        for path in sorted(entries):
            f.write(f'{path}  {entries[path]}\n')


def errors(output):
    found, lines = {}, output.splitlines()
    for i, line in enumerate(lines):
        m = KOTLIN.match(line) or JAVA.match(line)
        if not m:
            continue
        reason = m.group(2).strip().rstrip(':').rstrip('.')
        if reason == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
            reason += ' ' + lines[i + 1].split('symbol:', 1)[1].strip()
        found.setdefault('src/main/java/' + m.group(1), reason[:150])
    return found


header, entries = load()
if '--retry' in sys.argv:
    entries = {p: r for p, r in entries.items() if PART.search(p) or COPY.search(r)}
    save(header, entries)
while True:
    run = subprocess.run(os.environ.get('MVN', 'mvn').split() + ['-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    found = errors(run.stdout + run.stderr)
    print(f'{len(found)} files with errors, {len(entries)} in the list', flush=True)
    if run.returncode == 0:
        break
    if not found:
        sys.exit((run.stdout + run.stderr)[-4000:])
    entries.update(found)
    save(header, entries)
