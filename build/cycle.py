#!/usr/bin/env python3
"""The cycle of left-out files: those that the roots reach through the names they use.

Usage: build/cycle.py [ROOT ...] > files.txt
       build/cycle.py --built     the built files (those not left out) that name a left-out file, with the files
                                  they name (none: nothing that the program runs reaches a left-out file)
ROOT is a path under src/main/java; by default the application, the splash and home. A name reaches a
left-out file when it resolves to that file's class in the file's own package, through an import (one class
or a whole package), or written out in full (a Kotlin file's top-level functions are names of it too). Files in build/copies.txt are copies that stay out: they are
not followed, and their class name resolves to the other file of that name.
"""
import os, re, sys

SRC = 'src/main/java'
ROOTS = ['com/garrilia/story/BaseApplication.java', 'com/garrilia/story/SplashActivity.kt',
         'com/garrilia/story/MainActivity.kt']
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))


def listed(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


left_out = set(listed('build/left-out.txt'))
copies = set(listed('build/copies.txt'))
COMMENTS = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
TOP_FUN = re.compile(r'^(?:(?:public|internal|private|inline|suspend|operator|infix)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', re.M)
DECL = re.compile(r'\b(?:class|interface|object|enum|@interface)\s+([A-Z]\w*)')
texts, by_fqn, packages = {}, {}, {}
for rel in left_out:
    path = os.path.join(SRC, rel)
    if rel in copies or not os.path.exists(path):
        continue
    text = COMMENTS.sub(' ', open(path, encoding='utf-8', errors='replace').read())
    texts[rel] = text
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    packages[rel] = pkg
    base = os.path.basename(rel).split('.')[0]
    names = {base}
    if rel.endswith('.kt'):
        names |= set(DECL.findall(text)) | {base + 'Kt'} | set(TOP_FUN.findall(text))
    for n in names:
        by_fqn.setdefault(f'{pkg}.{n}' if pkg else n, set()).add(rel)

QUALIFIED = re.compile(r'\b([a-z_]\w*(?:\.\w+)+)')
NAME = re.compile(r'\b([A-Z][\w$]*)')
CALL = re.compile(r'\b([a-z]\w*)\s*[(<{]')


def refs(rel):
    text, pkg = texts[rel], packages[rel]
    single, wild = {}, [pkg]
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.$`]+(?:\.\*)?)', text, re.M):
        imp = imp.replace('`', '')
        if imp.endswith('.*'):
            wild.append(imp[:-2])
        else:
            single[imp.rsplit('.', 1)[-1]] = imp
            for i in range(imp.count('.')):
                if imp.rsplit('.', i + 1)[0] in by_fqn:
                    yield from by_fqn[imp.rsplit('.', i + 1)[0]]
    for n in set(NAME.findall(text)) | (set(CALL.findall(text)) if rel.endswith('.kt') else set()):
        for fqn in [single[n]] if n in single else [f'{w}.{n}' if w else n for w in wild]:
            if fqn in by_fqn:
                yield from by_fqn[fqn]
                break
    for q in set(QUALIFIED.findall(text)):
        parts = q.split('.')
        for i in range(2, len(parts) + 1):
            if '.'.join(parts[:i]) in by_fqn:
                yield from by_fqn['.'.join(parts[:i])]


if sys.argv[1:] == ['--built']:
    for root, _, names in sorted(os.walk(SRC)):
        for name in sorted(names):
            rel = os.path.relpath(os.path.join(root, name), SRC)
            if rel in left_out or not rel.endswith(('.java', '.kt')):
                continue
            text = COMMENTS.sub(' ', open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read())
            # a name that the file declares itself is not the left-out class; nor is one written after another
            # class's or package's name (kotlin.sequences.SequencesKt), unless it is that file's own full name
            own = set(DECL.findall(text))
            texts[rel] = re.sub(r'\b(%s)\b' % '|'.join(map(re.escape, own)), ' ', text) if own else text
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            packages[rel] = m.group(1) if m else ''
            body = re.sub(r'^\s*import\s.*$', ' ', texts[rel], flags=re.M)
            hits = sorted(h for h in set(refs(rel)) - {rel}
                          if re.search(r'(?<![\w.])%s\b' % re.escape(os.path.basename(h).split('.')[0]), body)
                          or re.search(r'^\s*import\s+(static\s+)?%s\b' % re.escape(packages[h] + '.' + os.path.basename(h).split('.')[0]), text, re.M)
                          or (packages[h] + '.' + os.path.basename(h).split('.')[0]) in body)
            if hits:
                print(rel, '->', ' '.join(hits))
    sys.exit()
roots = sys.argv[1:] or ROOTS
seen, todo = set(), [r for r in roots if r in texts]
while todo:
    rel = todo.pop()
    if rel in seen:
        continue
    seen.add(rel)
    todo.extend(r for r in refs(rel) if r not in seen)
print('\n'.join(sorted(seen)))
