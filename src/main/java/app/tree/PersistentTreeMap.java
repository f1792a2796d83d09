/*
 * Keeps an ordered map in a tree of black and red nodes searched by a comparator, and TreeBuilder
 * builds one in bulk from a key list and a value map. The builder sorts the keys, then hangs
 * pennants down the left spine from largest keys to smallest, each pennant being a key plus a
 * perfect subtree of the keys after it, sized by the binary digits of the key count plus one.
 * Lookups walk from root to leaf by comparison; put and remove2 return a new map around the new
 * root, recoloured black.
 */
package app.tree;

import app.mapping.IdentityKeyMapper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PersistentTreeMap<K, V> extends PersistentMap<K, V> {
	/**
	 * Lookups and size go through this node, so it must not be null; build passes
	 * EmptyNode.INSTANCE when there are no keys.
	 */
	public TreeNode<K, V> root;
	
	public Comparator<K> comparator;
	
	public static class TreeBuilder<A, B, C> {
		
		/**
		 * One step of the level walk: chunkSize is 2^level and isZeroBit tells whether that
		 * level's bit of size + 1 is clear.
		 */
		public static class LevelStep {
			
			public boolean isZeroBit;
			
			public int chunkSize;
		}
		
		// Walks the binary digits of size + 1, highest first.
		public static class LevelBits implements Iterable<LevelStep> {
			
			public final int length;
			
			public long bits;
			
			public LevelBits(int numChildren) {
				// length is the index of the highest set bit of numChildren + 1, and bits keeps
				// the lower bits; for 5 keys, 6 is 110, so length is 2 and bits is binary 10, that
				// is 2.
				this.length = (int)Math.floor(Math.log(numChildren + 1) / Math.log(2));
				this.bits = ((long)Math.pow(2, this.length)) - 1 & (numChildren + 1);
			}
			
			@Override
			public Iterator<LevelStep> iterator() {
				return new Iterator<PersistentTreeMap.TreeBuilder.LevelStep>() {
					
					public int index = LevelBits.this.length - 1;
					
					public boolean hasNext() {
						return index >= 0;
					}
					
					@Override
					public PersistentTreeMap.TreeBuilder.LevelStep next() {
						long bits = LevelBits.this.bits;
						int level = this.index;
						LevelStep res = new LevelStep();
						res.isZeroBit = (bits & 1 << level) == 0;
						res.chunkSize = (int)Math.pow(2, level);
						this.index--;
						return res;
					}
					
					@Override
					public void remove() {
						
					}
					
				};
			}
			
		}
		
		public final List<A> keys;
		
		public final Map<B, C> values;
		
		public final PersistentMap.KeyMapping.KeyMapper<A, B> keyMapper;
		
		public TreeBranch<A, C> root;
		
		public TreeBranch<A, C> last;
		
		public TreeBuilder(List<A> keys, Map<B, C> values, PersistentMap.KeyMapping.KeyMapper<A, B> keyMapper) {
			super();
			this.keys = keys;
			this.values = values; 
			this.keyMapper = keyMapper;
		}
		
		/**
		 * Lays keys[start, start + length) into a perfect tree with the middle key at the root.
		 * length must be 0 or 2^k - 1 so both halves are equal; build only passes chunkSize - 1. A
		 * single key becomes a black node with empty children.
		 */
		public final TreeNode<A, C> buildBalanced(int start, int length) {
			if (length == 0) {
				return EmptyNode.INSTANCE;
			} else if (length == 1) {
				A key = this.keys.get(start);
				return new BlackNode<A, C>(key, this.getValue(key), EmptyNode.INSTANCE, EmptyNode.INSTANCE);
			} else {
				int half = length / 2;
				int middle = start + half;
				TreeNode<A, C> left = this.buildBalanced(start, half);
				TreeNode<A, C> right = this.buildBalanced(middle + 1, half);
				A key = this.keys.get(middle);
				return new BlackNode<A, C>(key, this.getValue(key), left, right);
			}
		}
		
		/**
		 * Adds keys[offset] with the next length - 1 keys as its right subtree. The left slot
		 * stays empty until the next pennant is hung there. The first pennant becomes the root.
		 */
		public final void buildPennant(TreeNode.Color color, int length, int offset) {
			// A chunk of size 1 gives an empty right subtree; a chunk of size 2^k puts 2^k - 1
			// keys to the right, a perfect size that buildBalanced accepts.
			TreeNode<A, C> children = this.buildBalanced(offset + 1, length - 1);
			A key = this.keys.get(offset);
			TreeBranch<A, C> node;
			if (color == TreeNode.Color.RED) {
				node = new RedNode<A, C>(key, this.getValue(key), EmptyNode.INSTANCE, children);
			} else {
				node = new BlackNode<A, C>(key, this.getValue(key), EmptyNode.INSTANCE, children);
			}
			if (this.root == null) {
				this.root = node;
			} else {
				// Hanging the new pennant on the left of the previous one keeps the spine
				// descending, since each later pennant holds smaller keys.
				this.last.setLeft(node);
			}
			this.last = node;
		}
		
		// Keys are looked up as they are; the mapper is expected to be the identity one.
		public final C getValue(A key) {
			Map<B, C> values = this.values;
			// Casts the mapper, so a mapper of another type fails with ClassCastException and a
			// null one with NullPointerException.
			Objects.requireNonNull((IdentityKeyMapper) this.keyMapper);
			PersistentMap.KeyMapping.KeyMapper identity = PersistentMap.KeyMapping.IDENTITY;
			return values.get(key);
		}
		
		public static <A, B, C> PersistentTreeMap<A, C> build(List<A> keys, Map<B, C> values, PersistentMap.KeyMapping.KeyMapper<A, B> keyMapper, Comparator<A> comparator) {
			TreeBuilder<A, B, C> builder = new TreeBuilder<A, B, C>(keys, values, keyMapper);
			// Sorts the caller's list in place; the value map is only read, through getValue.
			Collections.sort(keys, comparator);
			LevelBits levels = new LevelBits(keys.size());
			int i = levels.length - 1;
			int offset = keys.size();
			// Each level adds a black chunk, and a red one after it where the level's bit is set.
			while (i >= 0) {
				long bit = 1 << i;
				boolean isOnePastFullLevel = (levels.bits & bit) == 0;
				LevelStep levelState = new LevelStep();
				levelState.isZeroBit = isOnePastFullLevel;
				levelState.chunkSize = (int)Math.pow(2, i);
				i--;
				// offset walks down from keys.size(), so each pennant takes the block just below
				// the previous one and together they cover every index down to 0; for 5 keys that
				// is a black pennant at 3 with 4 on its right, a red one at 1 with 2, then a black
				// one at 0, giving root 3.
				offset -= levelState.chunkSize;
				boolean shouldBeBlack = levelState.isZeroBit;
				int levelsToBuild = levelState.chunkSize;
				builder.buildPennant(TreeNode.Color.BLACK, levelsToBuild, offset);
				if (!shouldBeBlack) {
					offset -= levelState.chunkSize;
					builder.buildPennant(TreeNode.Color.RED, levelState.chunkSize, offset);
				}
			}
			return new PersistentTreeMap<A, C>(builder.root == null ? EmptyNode.INSTANCE : builder.root, comparator);
		}
	
	}
	
	public PersistentTreeMap(TreeNode<K, V> root, Comparator<K> comparator) {
		super();
		this.root = root;
		this.comparator = comparator;
	}
	
	public final TreeNode<K, V> getNode(K key) {
		TreeNode<K, V> node = this.root;
		while (!node.isEmpty()) {
			int cmp = this.comparator.compare(key, node.getKey());
			if (cmp < 0) {
				node = node.getLeft();
			} else if (cmp == 0) {
				return node;
			} else {
				node = node.getRight();
			}
		}
		// null, not an empty node, signals a missing key; containsKey and get rely on that.
		return null;
	}
	
	@Override
	public boolean containsKey(K key) {
		return this.getNode(key) != null;
	}
	
	@Override
	public V get(K key) {
		TreeNode<K, V> node = this.getNode(key);
		return node != null ? node.getValue() : null;
	}
	
	@Override
	public Comparator<K> comparator() {
		return this.comparator;
	}
	
	@Override
	public K firstKey() {
		return this.root.getMin().getKey();
	}
	
	@Override
	public boolean isEmpty() {
		return this.root.isEmpty();
	}
	
	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		return new EntryIterator<K, V>(this.root, null, this.comparator, false);
	}
	
	@Override
	public K lastKey() {
		return this.root.getMax().getKey();
	}
	
	@Override
	public PersistentMap<K, V> put(K key, V value) {
		TreeNode<K, V> node = this.root.insert(key, value, this.comparator);
		// Recolours the returned root black, as red-black trees require of their root.
		node = node.copy(null, null, TreeNode.Color.BLACK, null, null);
		return new PersistentTreeMap<K, V>(node, this.comparator);
	}
	
	@Override
	public PersistentMap<K, V> remove2(K key) {
		// An absent key returns this map unchanged, without calling remove on the tree.
		if (this.getNode(key) == null) return this;
		TreeNode<K, V> newRoot = this.root.remove(key, this.comparator);
		newRoot = newRoot.copy(null, null, TreeNode.Color.BLACK, null, null);
		return new PersistentTreeMap<K, V>(newRoot, this.comparator);
	}
	
	@Override
	public Iterator<Map.Entry<K, V>> iteratorFrom(K key) {
		return new EntryIterator<K, V>(this.root, key, this.comparator, false);
	}
	
	@Override
	public int size() {
		return this.root.size();
	}

}
