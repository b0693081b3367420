/*
 * Builds a bigram model from a tokenized, POS-tagged corpus, keeping each bigram's count beside
 * the count of its first word so a relative frequency can be formed later. addFromText counts
 * unigrams and bigrams, then sorts the bigrams and fills the denominators; load adds bigrams and
 * denominators read from a tab-separated file. modelBigram and probabilitiesBigrams share 1-based
 * indices, so array slot n belongs to bigram n. getBigramProbability and calculate then score
 * space-separated text as a sum of natural-log bigram probabilities.
 */
package seltatra;

import java.util.Arrays;

import utiles.Core;
import utiles.ListString;
import utiles.ListStringCount;
import utiles.TextTools;

public class LanguageModel {
	
	public ListStringCount modelBigram = new ListStringCount();
	public ListStringCount modelUnigram = new ListStringCount();
	/**
	 * Entry n holds the denominator for modelBigram item n, the summed unigram count of its first
	 * word; entry 0 is unused.
	 */
	public int[] probabilitiesBigrams = new int[2];
	/**
	 * Tokens from sentences accepted into the bigram model, kept across calls so maxTokens caps
	 * the total over every addFromText call.
	 */
	public int totalTokens = 0;
	
	public void addFromText(ListString corpus, int maxTokens, boolean ignoreProperNouns, boolean useLemmas, Language idiomaOrigen) {                
                
                // unigrams
                TaggedSentence fraseEtiquetada = new TaggedSentence();
                // Unigrams come from the whole corpus regardless of maxTokens, as lemmas when the
                // bigrams are; <s> and </s> are counted once per non-empty line to give boundary
                // bigrams a denominator.
                for (int n=1; n<=corpus.length; n++) {
                    String line = corpus.items[n];
                    if (line.length()>0) {
                        fraseEtiquetada.tokenize(line, idiomaOrigen);
                        for (int m=1; m<=fraseEtiquetada.length; m++) modelUnigram.add(useLemmas ? fraseEtiquetada.lemmas[m] : fraseEtiquetada.tokens[m]);
                        modelUnigram.add("<s>");
                        modelUnigram.add("</s>");
                    }
                }
                
		// bigrams
                for (int n=1; n<=corpus.length; n++) {
                    String line = corpus.items[n];
                    if (line.length()>0) {
                        fraseEtiquetada.tokenize(line, idiomaOrigen);
                        // Zero means no cap. A sentence that would reach the cap is skipped, but
                        // later shorter ones may still fit: with maxTokens 100 and 95 taken, a
                        // 5-token sentence fails (100 < 100 is false) while a 4-token one passes.
                        if (maxTokens==0 || (this.totalTokens + fraseEtiquetada.length < maxTokens)) {
                                this.totalTokens = this.totalTokens + fraseEtiquetada.length;
                                for (int m=1; m<=(fraseEtiquetada.length-1); m++) {
                                        boolean ignore = false;
                                        // Only the first letter of each tag is compared here, so
                                        // any tag starting with "f" drops the pair; the
                                        // proper-noun check below compares two letters.
                                        String posTag1 = TextTools.getFirstCharacters(fraseEtiquetada.posTags[m], 1).toLowerCase();
                                        String posTag2 = TextTools.getFirstCharacters(fraseEtiquetada.posTags[m+1], 1).toLowerCase();

                                        // ignorar bigramas con etiquetas que empiezan por "f"
                                        if (posTag1.equals("f") || posTag2.equals("f")) ignore = true;

                                        // ignorar bigramas con nombres propios
                                        if (ignoreProperNouns) {
                                                posTag1 = TextTools.getFirstCharacters(fraseEtiquetada.posTags[m], 2).toLowerCase();
                                                posTag2 = TextTools.getFirstCharacters(fraseEtiquetada.posTags[m+1], 2).toLowerCase();
                                                if (posTag1.equals("np") || posTag2.equals("np")) ignore = true;
                                        }

                                        if (!ignore) {
                                                String bigram = "";

                                                if (useLemmas) bigram = fraseEtiquetada.lemmas[m] + "\t" + fraseEtiquetada.lemmas[m+1];
                                                else bigram = fraseEtiquetada.tokens[m] + "\t" + fraseEtiquetada.tokens[m+1];

                                                // actualizar el modelo
                                                this.addBigramToModel(this.modelBigram, bigram);
                                        }
                                }
                                // Boundary pairs are added for every accepted sentence and are
                                // never filtered by tag.
                                String bigram = "";
                                if (useLemmas) {
                                        bigram = "<s>\t" + fraseEtiquetada.lemmas[1];
                                        this.addBigramToModel(this.modelBigram, bigram);
                                        bigram = fraseEtiquetada.lemmas[fraseEtiquetada.length] + "\t</s>";
                                        this.addBigramToModel(this.modelBigram, bigram);
                                }
                                else {
                                        bigram = "<s>\t" + fraseEtiquetada.tokens[1];
                                        this.addBigramToModel(this.modelBigram, bigram);
                                        bigram = fraseEtiquetada.tokens[fraseEtiquetada.length] + "\t</s>";
                                        this.addBigramToModel(this.modelBigram, bigram);
                                }
                                                }
                        
                    }
                }
                
		// Sorting comes before the denominators are filled, so each slot is written against the
		// bigram's final position.
		this.modelBigram.sortDescending();

		// Rebuilt on each call, so denominators set earlier by load are replaced; an item without
		// exactly one tab keeps 0.
		this.probabilitiesBigrams = new int[this.modelBigram.length + 1];

		for (int n = 1; n <= this.modelBigram.length; n++) {
			int countPrevious = 0;
			String[] data = this.modelBigram.items[n].split("\t");
			if (data.length == 2) {
				// The first word is counted in every case, as addBigramToModel merges bigrams by
				// case. A first word absent from the unigrams leaves a denominator of 0.
				for (int m = 1; m <= this.modelUnigram.length; m++)
					if (this.modelUnigram.items[m].equalsIgnoreCase(data[0])) countPrevious += this.modelUnigram.counts[m];
				// For example "el\tgato" counted 3, with unigrams "el" 10 and "El" 2, gets 12,
				// giving a probability of 3/12.
				this.probabilitiesBigrams[n] = countPrevious;
			}
		}
        }
	
	
	// PRIVATE //
	
	private static void addBigramToModel(ListStringCount model, String bigram) {
		// An all-lowercase bigram renames the first entry equal to it ignoring case, so "El\tgato"
		// becomes "el\tgato" before the count is added; setting n to model.length stops at that
		// first match.
		if (bigram.toLowerCase().equals(bigram)) {
			for (int n=1; n<=model.length; n++) {
				if (model.items[n].toLowerCase().equals(bigram)) { 
					model.items[n] = bigram; 
					n = model.length;
				} 
			}
		}
		else {
			// A bigram with capitals takes the spelling of an existing all-lowercase entry; if
			// only another mixed-case form such as "EL\tgato" exists, nothing matches and it is
			// added as written.
			for (int n=1; n<=model.length; n++) {
				if (model.items[n].equals(bigram.toLowerCase())) { 
					bigram = model.items[n]; 
					n = model.length;
				} 
			}
		}
		model.add(bigram);
	}
	
	
	// PUBLIC //
	
	public void load(String filepath) {
		ListString raw = new ListString();
		raw.load(filepath);
		// Expects "first\tsecond\tcount\tdenominator"; lines without four fields are skipped, and
		// each denominator goes beside its bigram, after those already held.
		this.probabilitiesBigrams = Arrays.copyOf(this.probabilitiesBigrams, this.modelBigram.length + raw.length + 1);
                // Prints the number of lines read, including those that will be skipped.
                System.out.println(raw.length);
		for (int n = 1; n <= raw.length; n++) {
			String[] data = raw.items[n].split("\t");
			if (data.length == 4) {
				this.modelBigram.addNew(data[0] + "\t" + data[1], Core.String2int(data[2]));
				// The denominator is written at the index of modelBigram's last item after addNew.
				this.probabilitiesBigrams[this.modelBigram.length] = Core.String2int(data[3]);
			}
		}
	}
	
	public double getBigramProbability(String bigram) {
		double result = 0;
		// Matching is exact and case-sensitive, and the scan runs to the end, so with duplicate
		// items the last match decides; a bigram not found yields 0.
		for (int n = 1; n <= this.modelBigram.length; n++) {
			if (this.modelBigram.items[n].equals(bigram))
				result = Math.log((double) this.modelBigram.counts[n] / (double) this.probabilitiesBigrams[n]);
		}
		return result;
	}
	
	/**
	 * Sums the log probability of each adjacent pair of space-separated words; with the counts
	 * above, "el gato" scores ln(3/12) ≈ -1.39. One word gives no pairs and scores 0, and no
	 * boundary pairs are added.
	 */
	public double calculate(String texto) {
		double result = 0;
		boolean valid = true;
		String[] tokens = texto.split(" ");
		for (int n=0; n<tokens.length-1; n++) {
			String bigram = tokens[n] + "\t" + tokens[n+1];
			double probability = this.getBigramProbability(bigram);
			if (probability == 0) valid = false;
			result += probability;
		}
		// Returning 2 marks that some pair looked up as 0; the partial sum is discarded.
		if (!valid) result = 2;
		return result;
	}
	
}
