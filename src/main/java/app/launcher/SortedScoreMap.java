package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public final class SortedScoreMap {
  public final ScoreTable<String, Float> scores;
  public final ArrayList<String> sortedKeys;

  /**
   * Normalize and sort scores with the highest score first. Scores that are zero or negative are
   * dropped, and scores above 1.0f are clamped to 1.0f.
   *
   * @param scores The initial scores. Note that key ordering is discarded, so an ordered Map is not
   *               necessary.
   */
  public SortedScoreMap(Map<String, Float> scores) {
    this.scores = new ScoreTable<>();

    // normalize the scores
    this.scores.ensureCapacity(scores.size());
    for(Map.Entry<String, Float> file : scores.entrySet()) {
      // A null value throws NullPointerException when it is unboxed.
      float score = file.getValue();
      // NaN passes this check, and Math.min returns NaN, so NaN scores are kept.
      if(score <= 0.0f) continue;
      // For example, 1.7 is stored as 1.0 and 0.4 is stored unchanged.
      this.scores.put(file.getKey(), Math.min(1.0f, score));
    }

    // sort the score keys in descending order
    sortedKeys = new ArrayList<>();
    sortedKeys.clear();
    ScoreTable<String, Float> map = this.scores;
    sortedKeys.ensureCapacity(this.scores.count);
    sortedKeys.addAll(map.keySet());
    // Collections.sort is stable, so tied scores keep their keySet iteration order.
    Collections.sort(sortedKeys, new ScoreComparator());
  }

  @Override
  public String toString() {
    ScoreTable<String, Float> map = scores;
    return map.toString();
  }

  public final class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
      String file = (String) o;
      String file2 = (String) o1;
      ScoreTable<String, Float> map = SortedScoreMap.this.scores;
      // Every sorted key was put into scores, so neither lookup returns null here.
      float score1 = map.getOrDefault(file, null);
      Float score2 = map.getOrDefault(file2, null);
      // The arguments are swapped to get descending order, so 0.9 sorts before 0.3.
      return Float.compare(score2, score1);
    }
  }
}
